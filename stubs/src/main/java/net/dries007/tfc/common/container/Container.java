// Stand-in for TFC's Container: container slots, then the player's, with shift-click between them.
package net.dries007.tfc.common.container;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class Container extends AbstractContainerMenu {
    protected int containerSlots;

    protected Container(MenuType<?> type, int windowId) { super(type, windowId); }

    protected void init(Inventory playerInventory, int yOffset) {
        addContainerSlots();
        containerSlots = slots.size();
        for (int i = 9; i < 45; i++)
            addSlot(new Slot(playerInventory, i % 36, 8 + i % 9 * 18, i < 36 ? 66 + yOffset + i / 9 * 18 : 142 + yOffset));
    }

    protected abstract void addContainerSlots();

    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack original = slot.getItem().copy(), moving = original.copy();
        if (original.isEmpty() || moveStack(moving, index) || moving.getCount() >= original.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, slot.remove(original.getCount() - moving.getCount()));
        return original;
    }

    protected abstract boolean moveStack(ItemStack stack, int slotIndex);

    protected IndexType typeOf(int index) { return index < containerSlots ? IndexType.CONTAINER : IndexType.PLAYER; }

    public enum IndexType { CONTAINER, PLAYER }
}
