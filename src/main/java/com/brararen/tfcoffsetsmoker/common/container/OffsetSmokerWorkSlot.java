/*
 * A work slot that checks isWorkInteractionEnabled itself before deferring to the handler, so it
 * refuses placing and pickup while work interaction is off.
 */
package com.brararen.tfcoffsetsmoker.common.container;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

final class OffsetSmokerWorkSlot extends SlotItemHandler
{
    private final OffsetSmokerBlockEntity smoker;

    OffsetSmokerWorkSlot(OffsetSmokerLogicalWorkHandler handler, OffsetSmokerBlockEntity smoker, int slot, int x, int y)
    {
        super(handler, slot, x, y);
        this.smoker = smoker;
    }

    @Override
    public boolean mayPlace(ItemStack stack)
    {
        return this.smoker.isWorkInteractionEnabled() && super.mayPlace(stack);
    }

    @Override
    public boolean mayPickup(Player player)
    {
        // Checking the flag first skips the base pickup check entirely while interaction is off.
        return this.smoker.isWorkInteractionEnabled() && super.mayPickup(player);
    }
}
