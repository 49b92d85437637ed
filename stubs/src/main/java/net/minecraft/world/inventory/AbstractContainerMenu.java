// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, pick-up and quick-move clicks, stack merging and synced data slots.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack carried) { this.carried = carried; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public boolean canDragTo(Slot slot) { return true; }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return true; }

    public void setRemote(AbstractContainerMenu remote) { this.remote = remote; }

    /**
     * Pushes every data value to the remote menu on each call and syncs no slots; Minecraft sends
     * only changed values and also slot contents.
     */
    public void broadcastChanges() {
        if (remote == null) return;
        int id = 0;
        for (ContainerData data : dataSlots) {
            for (int i = 0; i < data.getCount(); i++) remote.setData(id++, data.get(i));
        }
    }

    public void setData(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.getCount()) {
                data.set(id, value);
                return;
            }
            id -= data.getCount();
        }
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Drops out-of-range ids, including the outside-window click Minecraft uses to throw the
        // carried stack.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        // Only quick-move and pick-up clicks act here; Minecraft also handles swap, clone, throw,
        // drag and pick-all clicks.
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (clickType == ClickType.PICKUP) {
            ItemStack held = slot.getItem();
            if (carried.isEmpty()) {
                if (!held.isEmpty() && slot.mayPickup(player)) {
                    int amount = button == 0 ? held.getCount() : (held.getCount() + 1) / 2;
                    ItemStack taken = slot.remove(amount);
                    setCarried(taken);
                    slot.onTake(player, taken);
                }
            } else if (slot.mayPlace(carried)) {
                if (held.isEmpty() || ItemStack.isSameItemSameComponents(held, carried)) {
                    setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
                } else if (carried.getCount() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) {
                    ItemStack taken = slot.remove(held.getCount());
                    slot.set(carried);
                    setCarried(taken);
                }
            }
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack held = slot.getItem();
                if (!held.isEmpty() && ItemStack.isSameItemSameComponents(stack, held)) {
                    int limit = slot.getMaxStackSize(held);
                    int amount = Math.min(stack.getCount(), limit - held.getCount());
                    if (amount > 0) {
                        stack.shrink(amount);
                        held.grow(amount);
                        slot.set(held);
                        moved = true;
                    }
                }
            }
        }
        // Keeps filling empty slots until the stack runs out, whereas Minecraft stops after the
        // first empty slot.
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                int amount = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                slot.set(stack.split(amount));
                moved = true;
            }
        }
        return moved;
    }
}
