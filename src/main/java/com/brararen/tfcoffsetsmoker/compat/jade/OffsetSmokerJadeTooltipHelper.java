/*
 * Builds the Jade tooltip for an offset smoker from the NBT the server sends, using the block
 * entity only as a temperature fallback. The tooltip has a coloured temperature line, one row of
 * fuel stacks with counts, and two rows of work stacks. The work rows hold slots 0 to 4 and slots
 * 5 to 9. Work stacks that carry a progress value show a percentage, in red when the timer is
 * blocked and green otherwise.
 */
package com.brararen.tfcoffsetsmoker.compat.jade;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.config.TFCConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

final class OffsetSmokerJadeTooltipHelper {
	private OffsetSmokerJadeTooltipHelper() {}

	static void appendTooltip(ITooltip tooltip, BlockAccessor accessor) {
		CompoundTag data = accessor.getServerData();
		OffsetSmokerBlockEntity smoker = OffsetSmokerJadeProvider.resolveSmoker(accessor);
		// The method returns only when both sources are missing. With either one present, it still
		// builds the tooltip.
		if (smoker == null && data.isEmpty()) {
			return;
		}

		// Precedence is a float Temperature in the server data, then the block entity, then 0.
		float temperature = data.contains("Temperature", Tag.TAG_FLOAT) ? data.getFloat("Temperature") : smoker == null ? 0.0f : smoker.getTemperature();
		MutableComponent coloredTemp = TFCConfig.CLIENT.heatTooltipStyle.get().formatColored(temperature);
		// When the configured heat style gives no text for this temperature, the temperature line
		// is left out.
		if (coloredTemp != null) {
			Component tempLabel = Component.empty()
				.append(Component.translatable("jade.tfcoffsetsmoker.temperature"))
				.append(Component.literal(": "))
				.append(coloredTemp);
			tooltip.add(tempLabel);
		}

		// getList gives an empty list when the key is missing or of another type, so the row
		// helpers then add nothing.
		appendFuelRow(tooltip, accessor, data.getList("FuelItems", Tag.TAG_COMPOUND));
		appendWorkRows(tooltip, accessor, data.getList("WorkItems", Tag.TAG_COMPOUND));
	}

	private static void appendFuelRow(ITooltip tooltip, BlockAccessor accessor, ListTag fuelItems) {
		if (fuelItems.isEmpty()) {
			return;
		}

		IElementHelper elements = IElementHelper.get();
		List<IElement> row = new ArrayList<>();
		for (int i = 0; i < fuelItems.size(); i++) {
			CompoundTag entry = fuelItems.getCompound(i);
			// Entries whose Stack tag does not parse to an item come back empty and are skipped
			// without a gap.
			ItemStack stack = ItemStack.parseOptional(accessor.getLevel().registryAccess(), entry.getCompound("Stack"));
			if (stack.isEmpty()) {
				continue;
			}
			// A 4-pixel spacer goes only between entries, never before the first one.
			if (!row.isEmpty()) {
				row.add(elements.spacer(4, 0));
			}
			row.add(elements.smallItem(stack));
			row.add(elements.spacer(1, 0));
			// The count shown is the entry's Count value, not the count of the parsed stack.
			row.add(elements.text(Component.literal("x" + entry.getInt("Count"))));
		}
		if (!row.isEmpty()) {
			tooltip.add(row);
		}
	}

	private static void appendWorkRows(ITooltip tooltip, BlockAccessor accessor, ListTag workItems) {
		// Slot 3 lands in the first row and slot 7 in the second. Slots outside 0 to 9 appear in
		// neither row.
		appendWorkRow(tooltip, accessor, workItems, 0, 5);
		appendWorkRow(tooltip, accessor, workItems, 5, 10);
	}

	private static void appendWorkRow(ITooltip tooltip, BlockAccessor accessor, ListTag workItems, int startSlotInclusive, int endSlotExclusive) {
		IElementHelper elements = IElementHelper.get();
		List<IElement> row = new ArrayList<>();
		// The whole list is scanned for each row, so stacks appear in list order, not sorted by
		// slot.
		for (int i = 0; i < workItems.size(); i++) {
			CompoundTag entry = workItems.getCompound(i);
			int slot = entry.getInt("Slot");
			if (slot < startSlotInclusive || slot >= endSlotExclusive) {
				continue;
			}
			ItemStack stack = ItemStack.parseOptional(accessor.getLevel().registryAccess(), entry.getCompound("Stack"));
			if (stack.isEmpty()) {
				continue;
			}
			if (!row.isEmpty()) {
				row.add(elements.spacer(4, 0));
			}
			row.add(elements.smallItem(stack));
			// A stack without ProgressPercent shows only its icon. The display state is read only
			// when a percentage is shown.
			if (entry.contains("ProgressPercent", Tag.TAG_INT)) {
				int percent = entry.getInt("ProgressPercent");
				OffsetSmokerWorkDisplayState displayState = OffsetSmokerWorkDisplayState.fromOrdinal(entry.getInt("DisplayStateOrdinal"));
				ChatFormatting color = displayState == OffsetSmokerWorkDisplayState.TIMER_BLOCKED ? ChatFormatting.RED : ChatFormatting.GREEN;
				row.add(elements.spacer(1, 0));
				row.add(elements.text(Component.literal(percent + "%").withStyle(color)));
			}
		}
		if (!row.isEmpty()) {
			tooltip.add(row);
		}
	}
}
