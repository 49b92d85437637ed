/*
 * Holds the smoker's slot rules and its recipe-cache upkeep. createSyncableData resets the
 * per-slot caches and registers the synced values in a fixed order. getSlotStackLimit and
 * isItemValid encode the limits for fuel, input, output and upgrade slots. refreshSlotState
 * recomputes one input's cached recipe and resets its progress. rebuildAllCachedRecipes recomputes
 * every cache but leaves progress untouched.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.SyncableContainerData;
import net.minecraft.world.item.ItemStack;

// Slot layout: 0-3 fuel, 4-13 work inputs, 14-23 work outputs, 24 brass mechanism
final class OffsetSmokerInventoryLogic
{
    private OffsetSmokerInventoryLogic() {}

    static SyncableContainerData createSyncableData(OffsetSmokerBlockEntity smoker)
    {
        // Temperature is truncated to an int for syncing.
        final SyncableContainerData syncableData = new SyncableContainerData()
            .add(() -> (int) smoker.temperature, value -> smoker.temperature = value)
            .add(() -> smoker.lidTargetOpen ? 1 : 0, value -> smoker.lidTargetOpen = value != 0);
        // Each work slot adds three entries after the first two, for 2 + 3 × WORK_SLOT_COUNT in
        // total. Both sides must add them in this same order. The loop also resets cachedRecipes
        // and syncedDisplayStates, which getDisplayState reads.
        for (int i = 0; i < OffsetSmokerBlockEntity.WORK_SLOT_COUNT; i++)
        {
            smoker.cachedRecipes[i] = SmokerRecipeMatch.NONE;
            smoker.syncedDisplayStates[i] = OffsetSmokerWorkDisplayState.NONE;
            final int workIndex = i;
            // Getters compute server-side values, and setters store what the client receives.
            // Negative progress or duration is clamped to 0.
            syncableData.add(() -> OffsetSmokerDisplayLogic.getDisplayState(smoker, workIndex).ordinal(), value -> smoker.syncedDisplayStates[workIndex] = OffsetSmokerWorkDisplayState.fromOrdinal(value))
                .add(() -> smoker.progressTicks[workIndex], value -> smoker.progressTicks[workIndex] = Math.max(0, value))
                .add(() -> OffsetSmokerDisplayLogic.getDisplayDurationTicks(smoker, workIndex), value -> smoker.syncedDurationTicks[workIndex] = Math.max(0, value));
        }
        return syncableData;
    }

    static int getSlotStackLimit(OffsetSmokerBlockEntity smoker, int slot)
    {
        if (slot >= 0 && slot < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT)
        {
            // Fuel slots hold up to 64 only in standalone mode. Otherwise the limit is 0, so
            // nothing can be placed there.
            return smoker.usesStandaloneFuelSystem() ? 64 : 0;
        }
        if (isInputSlot(slot) || isOutputSlot(slot) || slot == OffsetSmokerBlockEntity.UPGRADE_SLOT)
        {
            return 1;
        }
        return 0;
    }

    static boolean isItemValid(OffsetSmokerBlockEntity smoker, int slot, ItemStack stack)
    {
        if (stack.isEmpty())
        {
            return false;
        }
        if (slot >= 0 && slot < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT)
        {
            return smoker.usesStandaloneFuelSystem() && OffsetSmokerFuelLogic.isFuelStack(stack);
        }
        if (slot == OffsetSmokerBlockEntity.UPGRADE_SLOT)
        {
            return stack.is(TFCItems.BRASS_MECHANISMS.asItem());
        }
        if (isInputSlot(slot))
        {
            final int workIndex = slot - OffsetSmokerBlockEntity.FIRST_INPUT_SLOT;
            // An input is accepted only while its paired output is empty, and only if the stack
            // matches a recipe or has a heat capability.
            return smoker.getInventory().getStackInSlot(OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT + workIndex).isEmpty() && (OffsetSmokerProcessingLogic.findRecipeForStack(smoker, stack).exists() || HeatCapability.has(stack));
        }
        return false;
    }

    static void refreshSlotState(OffsetSmokerBlockEntity smoker, int slot)
    {
        if (isInputSlot(slot))
        {
            final int workIndex = slot - OffsetSmokerBlockEntity.FIRST_INPUT_SLOT;
            smoker.cachedRecipes[workIndex] = OffsetSmokerProcessingLogic.findRecipeForStack(smoker, smoker.getInventory().getStackInSlot(slot));
            // Any change to an input slot resets that slot's progress to 0.
            smoker.progressTicks[workIndex] = 0;
        }
    }

    static void rebuildAllCachedRecipes(OffsetSmokerBlockEntity smoker)
    {
        for (int i = 0; i < OffsetSmokerBlockEntity.WORK_SLOT_COUNT; i++)
        {
            smoker.cachedRecipes[i] = OffsetSmokerProcessingLogic.findRecipeForStack(smoker, smoker.getInputStack(i));
        }
    }

    static boolean isInputSlot(int slot)
    {
        // Input slots span [FIRST_INPUT_SLOT, FIRST_OUTPUT_SLOT) and outputs span
        // [FIRST_OUTPUT_SLOT, UPGRADE_SLOT), so both ranges depend on these constants staying in
        // ascending order.
        return slot >= OffsetSmokerBlockEntity.FIRST_INPUT_SLOT && slot < OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT;
    }

    static boolean isOutputSlot(int slot)
    {
        return slot >= OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT && slot < OffsetSmokerBlockEntity.UPGRADE_SLOT;
    }

    static void validateWorkIndex(int workIndex)
    {
        if (workIndex < 0 || workIndex >= OffsetSmokerBlockEntity.WORK_SLOT_COUNT)
        {
            throw new IllegalArgumentException("Work slot index out of bounds: " + workIndex);
        }
    }
}
