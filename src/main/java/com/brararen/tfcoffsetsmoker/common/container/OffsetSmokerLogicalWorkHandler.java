/*
 * Maps the smoker's work positions onto an item handler for the menu. Reads come from the owner's
 * work stacks, while writes go to the input slot at FIRST_INPUT_SLOT plus the work index. Every
 * write path is gated on isWorkInteractionEnabled. Placing also needs the matching output stack to
 * be empty, so a position still holding output cannot take new input.
 */
package com.brararen.tfcoffsetsmoker.common.container;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

final class OffsetSmokerLogicalWorkHandler implements IItemHandlerModifiable
{
    private final OffsetSmokerBlockEntity owner;

    OffsetSmokerLogicalWorkHandler(OffsetSmokerBlockEntity owner)
    {
        this.owner = owner;
    }

    @Override
    public int getSlots()
    {
        return OffsetSmokerBlockEntity.WORK_SLOT_COUNT;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        // Reads are not gated on the interaction flag, so contents stay visible while editing is
        // blocked.
        return isValidSlot(slot) ? this.owner.getWorkStack(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        // A rejection returns the full stack as the remainder; otherwise insertInput's result is
        // passed back as the remainder.
        if (!this.owner.isWorkInteractionEnabled() || !isValidSlot(slot) || stack.isEmpty() || !isItemValid(slot, stack))
        {
            return stack;
        }
        return this.owner.insertInput(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        if (!this.owner.isWorkInteractionEnabled() || !isValidSlot(slot) || amount <= 0)
        {
            return ItemStack.EMPTY;
        }
        return this.owner.extractVisibleWorkStack(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot)
    {
        // Each work position holds at most one item.
        return isValidSlot(slot) ? 1 : 0;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack)
    {
        // Work slot n maps onto the block entity's input slot 4 + n
        return this.owner.isWorkInteractionEnabled()
                && isValidSlot(slot)
                && this.owner.getOutputStack(slot).isEmpty()
                && this.owner.isItemValid(OffsetSmokerBlockEntity.FIRST_INPUT_SLOT + slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack)
    {
        // Direct sets follow the same gates as insertion and do nothing when interaction is off or
        // the position still holds output.
        if (!this.owner.isWorkInteractionEnabled() || !isValidSlot(slot) || !this.owner.getOutputStack(slot).isEmpty())
        {
            return;
        }

        int inputSlot = OffsetSmokerBlockEntity.FIRST_INPUT_SLOT + slot;
        // An empty stack always passes, which lets a slot be cleared.
        if (stack.isEmpty() || this.owner.isItemValid(inputSlot, stack))
        {
            this.owner.getInventory().setStackInSlot(inputSlot, stack);
        }
    }

    private boolean isValidSlot(int slot)
    {
        return slot >= 0 && slot < OffsetSmokerBlockEntity.WORK_SLOT_COUNT;
    }
}
