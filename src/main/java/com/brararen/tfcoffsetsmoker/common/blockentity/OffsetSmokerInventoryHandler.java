/*
 * ItemStackHandler sized to TOTAL_SLOTS that defers slot limits, item validity and change
 * notification to its owning block entity, so the slot rules live on the owner.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

final class OffsetSmokerInventoryHandler extends ItemStackHandler
{
    private final OffsetSmokerBlockEntity owner;

    OffsetSmokerInventoryHandler(OffsetSmokerBlockEntity owner)
    {
        super(OffsetSmokerBlockEntity.TOTAL_SLOTS);
        this.owner = owner;
    }

    @Override
    public int getSlotLimit(int slot)
    {
        return owner.getSlotStackLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack)
    {
        return owner.isItemValid(slot, stack);
    }

    @Override
    protected void onContentsChanged(int slot)
    {
        // Called after each slot change, which lets the owner refresh its per-slot state.
        owner.onInventorySlotChanged(slot);
    }
}
