// Stand-in for TFC's Container: a menu with container slots followed by the player's inventory, with shift-click moves between the two.
package net.dries007.tfc.common.container;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class Container extends AbstractContainerMenu {
    private static final int MAIN_INVENTORY_SLOTS = 27;

    /** Number of slots before the player's inventory. */
    protected int containerSlots;

    protected Container(@Nullable MenuType<?> type, int windowId) {
        super(type, windowId);
    }

    /**
     * Adds the container's slots, then the player's 27 main slots and 9 hotbar slots below them,
     * moved down by yOffset pixels.
     */
    protected void init(Inventory playerInventory, int yOffset) {
        addContainerSlots();
        containerSlots = slots.size();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(playerInventory, 9 + row * 9 + column, 8 + column * 18, 84 + yOffset + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(playerInventory, column, 8 + column * 18, 142 + yOffset));
        }
    }

    protected void addContainerSlots() {
    }

    /**
     * Shift-click: moves what it can of the slot's stack through moveStack, then takes that much
     * from the slot. Returns a copy of the stack as it was, or empty when nothing moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack original = slot.getItem().copy();
        if (original.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ItemStack moving = original.copy();
        if (moveStack(moving, index) || moving.getCount() >= original.getCount()) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = slot.remove(original.getCount() - moving.getCount());
        slot.onTake(player, taken);
        return original;
    }

    /**
     * Moves the stack (shrinking it) to where it belongs; returns true when nothing moved.
     * Container slots go to the player's inventory, the player's slots go to the container.
     */
    protected boolean moveStack(ItemStack stack, int slotIndex) {
        if (typeOf(slotIndex) == IndexType.CONTAINER) {
            return !moveItemStackTo(stack, containerSlots, slots.size(), false);
        }
        return !moveItemStackTo(stack, 0, containerSlots, false);
    }

    protected IndexType typeOf(int index) {
        if (index < containerSlots) {
            return IndexType.CONTAINER;
        }
        return index < containerSlots + MAIN_INVENTORY_SLOTS ? IndexType.MAIN_INVENTORY : IndexType.HOTBAR;
    }

    public enum IndexType {
        CONTAINER, HOTBAR, MAIN_INVENTORY
    }
}
