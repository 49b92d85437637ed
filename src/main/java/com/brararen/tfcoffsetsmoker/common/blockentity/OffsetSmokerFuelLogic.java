/*
 * Static helpers that run an offset smoker's fuel: lighting it, burning its own fuel tick by tick,
 * and finding the fuel inventory and temperature of a connected stove. tryIgnite checks canIgnite
 * and then burns one item. tickStandaloneCombustion counts down the burn ticks, pulls the next
 * item when they run out, and adjusts the smoker temperature toward the burn temperature. The
 * helpers read and write the block entity's standaloneLit, standaloneBurnTicks,
 * standaloneBurnTemperature and temperature fields, and each helper that changes them saves and
 * syncs the block entity.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.util.data.Fuel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

final class OffsetSmokerFuelLogic
{
    private OffsetSmokerFuelLogic()
    {
    }

    /**
     * Ignition needs the master half, a valid extension, an unlit smoker and any fuel stack; a
     * stack that only carries the firepit fuel tag passes here, but tryIgnite then returns false
     * because burning needs a Fuel entry.
     */
    static boolean canIgnite(OffsetSmokerBlockEntity smoker)
    {
        BlockState state = smoker.getBlockState();
        return smoker.isMasterState(state)
            && smoker.hasValidExtension(state)
            && !smoker.standaloneLit
            && hasIgnitableFuel(smoker);
    }

    static boolean tryIgnite(OffsetSmokerBlockEntity smoker)
    {
        if (!canIgnite(smoker))
        {
            return false;
        }
        // On failure consumeNextStandaloneFuel has already zeroed the burn ticks and burn
        // temperature, so the unlit state is consistent.
        smoker.standaloneLit = consumeNextStandaloneFuel(smoker);
        if (smoker.standaloneLit)
        {
            smoker.setChanged();
            smoker.requestSync();
        }
        return smoker.standaloneLit;
    }

    static void tickStandaloneCombustion(OffsetSmokerBlockEntity smoker)
    {
        // Values are captured before the tick so the block entity is saved and synced only when
        // something actually changed.
        boolean wasLit = smoker.standaloneLit;
        float previousBurnTemperature = smoker.standaloneBurnTemperature;
        float previousTemperature = smoker.temperature;
        if (smoker.standaloneLit)
        {
            // Math.max keeps the counter from going negative; for example, with 1 tick left it
            // reaches 0 and the next item is burned, or the fire goes out if none is left.
            smoker.standaloneBurnTicks = Math.max(0, smoker.standaloneBurnTicks - 1);
            if (smoker.standaloneBurnTicks == 0 && !consumeNextStandaloneFuel(smoker))
            {
                smoker.standaloneLit = false;
                smoker.standaloneBurnTemperature = 0;
            }
        }

        // The burn temperature is the target passed to adjustDeviceTemp, and it is 0 once the fire
        // is out.
        smoker.temperature = HeatCapability.adjustDeviceTemp(smoker.temperature, smoker.standaloneBurnTemperature, 0, false);
        if (wasLit != smoker.standaloneLit || Float.compare(previousBurnTemperature, smoker.standaloneBurnTemperature) != 0 || Float.compare(previousTemperature, smoker.temperature) != 0)
        {
            smoker.setChanged();
            smoker.requestSync();
        }
    }

    /**
     * The stove counts only while it stands on the LEFT half's counter-clockwise side facing the
     * same way as the smoker.
     */
    @Nullable
    static AbstractFirepitBlockEntity<?> resolveConnectedStove(OffsetSmokerBlockEntity smoker)
    {
        Level level = smoker.getLevel();
        BlockState state = smoker.getBlockState();
        if (level == null)
        {
            return null;
        }
        // Both checks must pass: hasCompatibleStove for the smoker's facing, and a firepit-type
        // block entity at that position; otherwise the result is null.
        BlockPos stovePos = OffsetSmokerBlock.getStovePos(smoker.getBlockPos(), state);
        return OffsetSmokerBlock.hasCompatibleStove(level, stovePos, state.getValue(OffsetSmokerBlock.FACING))
            && level.getBlockEntity(stovePos) instanceof AbstractFirepitBlockEntity<?> stove ? stove : null;
    }

    @Nullable
    static IItemHandlerModifiable resolveConnectedStoveInventory(OffsetSmokerBlockEntity smoker)
    {
        AbstractFirepitBlockEntity<?> stove = resolveConnectedStove(smoker);
        return stove == null ? null : stove.getInventory();
    }

    /**
     * Standalone mode burns from the smoker's own slots 0 to 3; otherwise the stove's slots are the
     * fuel slots.
     */
    @Nullable
    static IItemHandlerModifiable resolveFuelInventory(OffsetSmokerBlockEntity smoker)
    {
        // This can be null when the smoker is not in standalone mode and no stove is connected.
        return smoker.usesStandaloneFuelSystem() ? smoker.getInventory() : resolveConnectedStoveInventory(smoker);
    }

    static float resolveStoveTemperature(OffsetSmokerBlockEntity smoker)
    {
        AbstractFirepitBlockEntity<?> stove = resolveConnectedStove(smoker);
        // With no connected stove this reports 0.
        return stove == null ? 0f : stove.getTemperature();
    }

    static boolean isFuelStack(ItemStack stack)
    {
        // An empty stack is never fuel; otherwise either a Fuel entry or the firepit fuel tag is
        // enough.
        return !stack.isEmpty() && (Fuel.get(stack) != null || stack.is(TFCTags.Items.FIREPIT_FUEL));
    }

    private static boolean consumeNextStandaloneFuel(OffsetSmokerBlockEntity smoker)
    {
        // Compacting first makes slot 0 hold the first non-empty stack.
        compactStandaloneFuelSlots(smoker);
        ItemStack stack = smoker.getInventory().getStackInSlot(0);
        Fuel fuel = Fuel.get(stack);
        if (stack.isEmpty() || fuel == null)
        {
            smoker.standaloneBurnTicks = 0;
            smoker.standaloneBurnTemperature = 0;
            return false;
        }
        // Example: a stack of 3 in slot 0 becomes 2; a stack of 1 becomes EMPTY, and the second
        // compaction then moves the next stack into slot 0.
        smoker.standaloneBurnTicks = fuel.getDuration();
        smoker.standaloneBurnTemperature = fuel.getTemperature();
        ItemStack remainder = stack.copy();
        remainder.shrink(1);
        smoker.getInventory().setStackInSlot(0, remainder.isEmpty() ? ItemStack.EMPTY : remainder);
        compactStandaloneFuelSlots(smoker);
        return true;
    }

    // Shifts non-empty fuel stacks toward slot 0 so the next fuel is always in the first slot
    private static void compactStandaloneFuelSlots(OffsetSmokerBlockEntity smoker)
    {
        // writeIndex trails readIndex, so slots [empty, A, empty, B] become [A, B, empty, empty]
        // with their order kept.
        int writeIndex = 0;
        for (int readIndex = 0; readIndex < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT; readIndex++)
        {
            ItemStack stack = smoker.getInventory().getStackInSlot(readIndex);
            if (!stack.isEmpty())
            {
                if (writeIndex != readIndex)
                {
                    smoker.getInventory().setStackInSlot(writeIndex, stack);
                    smoker.getInventory().setStackInSlot(readIndex, ItemStack.EMPTY);
                }
                writeIndex++;
            }
        }
    }

    private static boolean hasIgnitableFuel(OffsetSmokerBlockEntity smoker)
    {
        // Every fuel slot is checked, not just slot 0.
        for (int slot = 0; slot < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT; slot++)
        {
            if (isFuelStack(smoker.getInventory().getStackInSlot(slot)))
            {
                return true;
            }
        }
        return false;
    }
}
