// Stand-in for NeoForge's SlotItemHandler: a menu slot backed by an item handler.
package net.neoforged.neoforge.items;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
    private static final Container EMPTY = new Container() {
        public ItemStack getItem(int slot) { return ItemStack.EMPTY; }

        public void setItem(int slot, ItemStack stack) {}
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }

    public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        setChanged();
    }

    public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

    /**
     * Only the lesser of two limits here; NeoForge simulates an insert, so isItemValid and the
     * handler's rules also count.
     */
    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public boolean mayPickup(Player player) { return !itemHandler.extractItem(index, 1, true).isEmpty(); }

    public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
