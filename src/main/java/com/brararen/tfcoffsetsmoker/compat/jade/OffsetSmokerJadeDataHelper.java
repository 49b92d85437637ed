/*
 * Builds the NBT payload that a Jade tooltip shows for an offset smoker: it writes the
 * temperature, a list of fuel items and a list of occupied work slots. The three entry points
 * (accessor, block entity, level and position) each find the master block entity and then feed one
 * shared writer. Any other part of the multiblock is redirected to its master through the block
 * state. Item stacks go into the payload only as an item id with a count of 1, so they serve as
 * icons. Real fuel quantities travel in a separate count tag.
 */
package com.brararen.tfcoffsetsmoker.compat.jade;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.BlockAccessor;

final class OffsetSmokerJadeDataHelper {
    private OffsetSmokerJadeDataHelper() {
    }

    static void appendServerData(CompoundTag data, BlockAccessor accessor) {
        var smoker = resolveSmoker(accessor);
        if (smoker != null) {
            appendServerData(data, smoker);
        }
    }

    static CompoundTag createServerData(OffsetSmokerBlockEntity smoker) {
        var data = new CompoundTag();
        // A block entity with no level yields an empty tag, so callers always get a non-null
        // result, even if it has no keys.
        if (smoker.getLevel() != null) {
            appendServerData(data, smoker);
        }

        return data;
    }

    static CompoundTag createServerDataAt(Level level, BlockPos pos) {
        var data = new CompoundTag();
        var state = level.getBlockState(pos);
        // The block entity here may be null or may belong to a non-master part; resolveSmoker
        // handles both cases before any data is written.
        var smoker = resolveSmoker(level, pos, state, level.getBlockEntity(pos));
        if (smoker != null) {
            appendServerData(data, smoker);
        }

        return data;
    }

    @Nullable
    static OffsetSmokerBlockEntity resolveSmoker(BlockAccessor accessor) {
        return resolveSmoker(accessor.getLevel(), accessor.getPosition(), accessor.getBlockState(), accessor.getBlockEntity());
    }

    private static void appendServerData(CompoundTag data, OffsetSmokerBlockEntity smoker) {
        // Key names come from the provider's constants, so the reader and this writer must keep
        // them in step.
        data.putFloat(OffsetSmokerJadeProvider.TAG_TEMPERATURE, smoker.getTemperature());
        data.put(OffsetSmokerJadeProvider.TAG_FUEL_ITEMS, collectFuelItems(smoker));
        data.put(OffsetSmokerJadeProvider.TAG_WORK_ITEMS, collectWorkItems(smoker));
    }

    // Non-master parts of the multiblock point to the master block entity.
    @Nullable
    private static OffsetSmokerBlockEntity resolveSmoker(Level level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        // A smoker entity at the position is used as is; only blocks of the smoker type are
        // redirected to the master. Other blocks, or a master position without a smoker entity,
        // give null, and the caller writes nothing.
        if (blockEntity instanceof OffsetSmokerBlockEntity offsetSmoker) {
            return offsetSmoker;
        }
        if (!(state.getBlock() instanceof OffsetSmokerBlock)) {
            return null;
        }

        var masterPos = OffsetSmokerBlock.getMasterPos(pos, state);
        var masterEntity = level.getBlockEntity(masterPos);
        return masterEntity instanceof OffsetSmokerBlockEntity offsetSmoker ? offsetSmoker : null;
    }

    private static ListTag collectFuelItems(OffsetSmokerBlockEntity smoker) {
        var fuelInventory = smoker.resolveFuelInventory();
        // With no fuel inventory the fuel list is empty but is still written, so the key is always
        // present.
        if (fuelInventory == null) {
            return new ListTag();
        }

        var aggregatedEntries = new ArrayList<AggregatedFuelEntry>();
        // Empty slots are skipped, and merged entries keep the order in which each item first
        // appears across the slots.
        for (int slot = 0; slot < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT; slot++) {
            var stack = fuelInventory.getStackInSlot(slot);
            if (stack.isEmpty()) {
                continue;
            }
            mergeFuelEntry(aggregatedEntries, stack);
        }

        var items = new ListTag();
        for (var entry : aggregatedEntries) {
            items.add(fuelEntry(entry.stack(), entry.count()));
        }
        return items;
    }

    private static ListTag collectWorkItems(OffsetSmokerBlockEntity smoker) {
        var items = new ListTag();
        for (int workIndex = 0; workIndex < OffsetSmokerBlockEntity.WORK_SLOT_COUNT; workIndex++) {
            var stack = smoker.getWorkStack(workIndex);
            if (stack.isEmpty()) {
                continue;
            }

            var displayState = smoker.getDisplayState(workIndex);
            // Only the two timer states report progress; every other state gets -1, which
            // workEntry reads as "leave out the progress and state tags".
            int progressPercent = switch (displayState) {
                case TIMER_RUNNING, TIMER_BLOCKED -> progressPercent(
                    smoker.getDisplayProgressTicks(workIndex),
                    smoker.getDisplayDurationTicks(workIndex)
                );
                default -> -1;
            };
            // The original slot index is stored because skipped empty slots leave gaps in the
            // list.
            items.add(workEntry(stack, workIndex, progressPercent, displayState));
        }
        return items;
    }

    private static CompoundTag fuelEntry(ItemStack stack, int count) {
        var entry = new CompoundTag();
        entry.put(OffsetSmokerJadeProvider.TAG_STACK, iconStackTag(stack));
        entry.putInt(OffsetSmokerJadeProvider.TAG_COUNT, count);
        return entry;
    }

    private static CompoundTag workEntry(ItemStack stack, int slot, int progressPercent, OffsetSmokerWorkDisplayState displayState) {
        var entry = new CompoundTag();
        entry.put(OffsetSmokerJadeProvider.TAG_STACK, iconStackTag(stack));
        entry.putInt(OffsetSmokerJadeProvider.TAG_SLOT, slot);
        // The state is stored by ordinal, so reordering the enum's constants changes how values
        // already sent are read.
        if (progressPercent >= 0) {
            entry.putInt(OffsetSmokerJadeProvider.TAG_PROGRESS_PERCENT, progressPercent);
            entry.putInt(OffsetSmokerJadeProvider.TAG_DISPLAY_STATE_ORDINAL, displayState.ordinal());
        }
        return entry;
    }

    // Stackable items with equal components are combined into a single entry.
    private static void mergeFuelEntry(List<AggregatedFuelEntry> aggregatedEntries, ItemStack stack) {
        // This is a linear scan. Example: slots holding 16 and 8 of the same stackable item with
        // equal components become one entry with count 24. Items whose max stack size is 1 never
        // merge, and each gets its own entry.
        if (stack.getMaxStackSize() > 1) {
            for (int index = 0; index < aggregatedEntries.size(); index++) {
                var existing = aggregatedEntries.get(index);
                if (existing.stack().getMaxStackSize() > 1 && ItemStack.isSameItemSameComponents(existing.stack(), stack)) {
                    aggregatedEntries.set(index, new AggregatedFuelEntry(existing.stack(), existing.count() + stack.getCount()));
                    return;
                }
            }
        }

        // The stack is copied so that later changes to the inventory slot don't alter the stored
        // entry.
        aggregatedEntries.add(new AggregatedFuelEntry(stack.copy(), stack.getCount()));
    }

    private static int progressPercent(int progressTicks, int durationTicks) {
        // A zero or negative duration avoids dividing by zero and returns -1, so no progress is
        // shown.
        if (durationTicks <= 0) {
            return -1;
        }

        // For example, 150 of 200 ticks gives 75. A finished timer (200 of 200) would give 100 but
        // is capped at 99, and negative progress is raised to 0.
        return Math.max(0, Math.min(99, (progressTicks * 100) / durationTicks));
    }

    private static CompoundTag iconStackTag(ItemStack stack) {
        var iconStack = new CompoundTag();
        // Components are dropped, and only the registry id and a count of 1 are kept, so the icon
        // shows the base item.
        iconStack.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        iconStack.putInt("count", 1);
        return iconStack;
    }

    /**
     * Holds the first stack seen and the summed count, which may exceed one stack's limit.
     */
    private record AggregatedFuelEntry(ItemStack stack, int count) {
    }
}
