/*
 * Presents the smoker's stove fuel slots as an item handler that looks up its storage from the
 * owner on every call instead of holding it. Each method checks the slot against the count fixed
 * at construction, then forwards to whatever resolveFuelInventory returns. When that is null, the
 * handler acts as empty: it rejects inserts, returns nothing from extracts and reports a slot
 * limit of zero.
 */
package com.brararen.tfcoffsetsmoker.common.container;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

final class OffsetSmokerFuelSlotHandler implements IItemHandlerModifiable
{
    private final OffsetSmokerBlockEntity owner;
    /**
     * Number of exposed slots, fixed at construction and not tied to the size of the resolved
     * inventory.
     */
    private final int slotCount;

    OffsetSmokerFuelSlotHandler(OffsetSmokerBlockEntity owner, int slotCount)
    {
        this.owner = owner;
        this.slotCount = slotCount;
    }

    @Override
    public int getSlots()
    {
        return slotCount;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        IItemHandlerModifiable delegate = resolveDelegate();
        return isValidSlot(slot) && delegate != null ? delegate.getStackInSlot(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        if (!isValidSlot(slot) || stack.isEmpty())
        {
            // Handing back the untouched stack tells the caller that nothing was accepted.
            return stack;
        }
        IItemHandlerModifiable delegate = resolveDelegate();
        return delegate != null ? delegate.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        if (!isValidSlot(slot) || amount <= 0)
        {
            return ItemStack.EMPTY;
        }
        IItemHandlerModifiable delegate = resolveDelegate();
        return delegate != null ? delegate.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot)
    {
        IItemHandlerModifiable delegate = resolveDelegate();
        // A limit of zero when no inventory resolves makes callers such as the menu's fuel
        // shift-click skip the slot.
        return isValidSlot(slot) && delegate != null ? delegate.getSlotLimit(slot) : 0;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack)
    {
        IItemHandlerModifiable delegate = resolveDelegate();
        return isValidSlot(slot) && delegate != null && delegate.isItemValid(slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack)
    {
        IItemHandlerModifiable delegate = resolveDelegate();
        if (isValidSlot(slot) && delegate != null)
        {
            delegate.setStackInSlot(slot, stack);
        }
    }

    @Nullable
    private IItemHandlerModifiable resolveDelegate()
    {
        // Resolved fresh on each access, so a null or different fuel inventory is picked up
        // without rebuilding the handler.
        return this.owner.resolveFuelInventory();
    }

    private boolean isValidSlot(int slot)
    {
        return slot >= 0 && slot < this.slotCount;
    }
}
