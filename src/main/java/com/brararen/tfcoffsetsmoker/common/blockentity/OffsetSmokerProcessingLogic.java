/*
 * Runs one work slot of the smoker per call: it warms the input stack, advances a timer or checks
 * a heat threshold, then builds the result and moves it to the paired output slot. Per-slot state
 * lives on the block entity in progressTicks and cachedRecipes, indexed by work index, with slots
 * offset from FIRST_INPUT_SLOT and FIRST_OUTPUT_SLOT. processWorkSlot only reads or clears the
 * cached match; findRecipeForStack is what builds one. Lookup tries Firmalife smoking, then
 * Firmalife oven when Firmalife is loaded, otherwise local smoking, and falls back to TFC heating.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;
import com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeKind;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;
import com.brararen.tfcoffsetsmoker.compat.firmalife.FirmalifeRecipeCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTrait;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.component.food.IFood;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeat;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

final class OffsetSmokerProcessingLogic {

	private OffsetSmokerProcessingLogic() {
	}

	static void processWorkSlot(OffsetSmokerBlockEntity smoker, int index) {
		OffsetSmokerInventoryLogic.validateWorkIndex(index);
		int inputSlot = OffsetSmokerBlockEntity.FIRST_INPUT_SLOT + index;
		ItemStack stack = smoker.getInventory().getStackInSlot(inputSlot);
		SmokerRecipeMatch recipe = smoker.cachedRecipes[index];
		// An empty input resets progress and the cached match, so the next stack placed here
		// starts from zero.
		if (stack.isEmpty()) {
			smoker.progressTicks[index] = 0;
			smoker.cachedRecipes[index] = SmokerRecipeMatch.NONE;
			return;
		}

		IHeat heat = HeatCapability.get(stack);
		// A heating-recipe stack with no heat data is given a temperature of 0 so it can warm up,
		// and its heat data is then read again.
		if (heat == null && recipe.kind() == SmokerRecipeKind.TFC_HEATING) {
			HeatCapability.setTemperature(stack, 0F);
			heat = HeatCapability.get(stack);
		}
		// Warming happens before the recipe check, so a stack with no match still heats whenever
		// the smoker is above 0.
		if (heat != null && smoker.temperature > 0F) {
			HeatCapability.addTemp(heat, smoker.temperature);
		}

		if (!recipe.exists()) {
			return;
		}

		if (recipe.usesTimer()) {
			if (!canAdvanceTimedRecipe(smoker, stack, recipe)) {
				return;
			}
			// Progress stops at durationTicks: with a duration of 200 it reaches 200 on the 200th
			// allowed tick and finishes. If the output is full, finishProcessing returns early and
			// this retries every tick without counting past 200.
			if (smoker.progressTicks[index] < recipe.durationTicks()) {
				smoker.progressTicks[index]++;
			}
			if (smoker.progressTicks[index] >= recipe.durationTicks()) {
				finishProcessing(smoker, index, stack, recipe, recipe.assembler().apply(stack.copy()));
			}
			return;
		}

		// Untimed path: only a TFC heating match with a positive threshold completes, once the
		// stack itself reaches it. The lid mode is not checked here.
		if (recipe.kind() == SmokerRecipeKind.TFC_HEATING && recipe.requiredTemperature() > 0F &&
				heat != null && heat.getTemperature() >= recipe.requiredTemperature()) {
			finishProcessing(smoker, index, stack, recipe, recipe.assembler().apply(stack.copy()));
		}
	}

	static SmokerRecipeMatch findRecipeForStack(OffsetSmokerBlockEntity smoker, ItemStack stack) {
		if (stack.isEmpty()) {
			return SmokerRecipeMatch.NONE;
		}

		// Overrides are validated before any match is built or tuned.
		OffsetSmokerCommonConfig.validateRecipeDurationOverrides(smoker.getLevel());
		if (SmokedTraitCompat.isFirmalifeLoaded()) {
			SmokerRecipeMatch smoking = FirmalifeRecipeCompat.findSmokingRecipe(smoker.getLevel(), stack);
			if (smoking != null) {
				return OffsetSmokerCommonConfig.recipeTuning().apply(smoking);
			}
			SmokerRecipeMatch oven = FirmalifeRecipeCompat.findOvenRecipe(smoker.getLevel(), stack);
			if (oven != null) {
				return OffsetSmokerCommonConfig.recipeTuning().apply(oven);
			}
		} else {
			// Local matches are already tuned inside findLocalSmokingRecipe, so they are returned
			// unchanged.
			SmokerRecipeMatch localSmoking = findLocalSmokingRecipe(smoker.getLevel(), stack);
			if (localSmoking.exists()) {
				return localSmoking;
			}
		}

		HeatingRecipe heatingRecipe = HeatingRecipe.getRecipe(stack);
		if (heatingRecipe != null) {
			// The heating recipe's own temperature becomes the threshold. The id may be null when
			// there is no level or no holder is found.
			return OffsetSmokerCommonConfig.recipeTuning().apply(SmokerRecipeMatch.instant(
					SmokerRecipeKind.TFC_HEATING,
					resolveHeatingRecipeId(smoker.getLevel(), heatingRecipe, stack),
					heatingRecipe.getTemperature(),
					heatingRecipe::assembleItem));
		}

		return SmokerRecipeMatch.NONE;
	}

	/**
	 * Heating recipes compare the stack's temperature; every other kind compares the smoker's
	 * temperature.
	 */
	static boolean canAdvanceTimedRecipe(OffsetSmokerBlockEntity smoker, ItemStack stack, SmokerRecipeMatch recipe) {
		if (!canRunRecipeInCurrentMode(smoker, recipe.kind())) {
			return false;
		}
		if (recipe.kind() == SmokerRecipeKind.TFC_HEATING) {
			IHeat heat = HeatCapability.get(stack);
			return heat != null && heat.getTemperature() >= recipe.requiredTemperature();
		}
		return smoker.temperature >= recipe.requiredTemperature();
	}

	/**
	 * Lid-open heating mode blocks the smoking and oven kinds; heating always runs, and any other
	 * kind never does.
	 */
	static boolean canRunRecipeInCurrentMode(OffsetSmokerBlockEntity smoker, SmokerRecipeKind kind) {
		return switch (kind) {
			case TFC_HEATING -> true;
			case LOCAL_SMOKING, FIRMALIFE_SMOKING, FIRMALIFE_OVEN -> !smoker.isLidOpenHeatingMode();
			default -> false;
		};
	}

	private static SmokerRecipeMatch findLocalSmokingRecipe(@Nullable Level level, ItemStack stack) {
		if (level == null) {
			return SmokerRecipeMatch.NONE;
		}

		// The first matching recipe in recipe manager order wins. The required temperature of 1
		// lets any smoker at 1 degree or hotter advance it.
		for (var holder : level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.LOCAL_SMOKING.get())) {
			OffsetSmokerLocalSmokingRecipe recipe = holder.value();
			if (recipe.matches(stack)) {
				return OffsetSmokerCommonConfig.recipeTuning().apply(SmokerRecipeMatch.timed(
						SmokerRecipeKind.LOCAL_SMOKING,
						holder.id(),
						recipe.durationTicks(),
						1F,
						recipe::assemble));
			}
		}

		return SmokerRecipeMatch.NONE;
	}

	private static @Nullable ResourceLocation resolveHeatingRecipeId(
			@Nullable Level level,
			HeatingRecipe heatingRecipe,
			ItemStack stack) {
		if (level == null) {
			return null;
		}

		// Entries are cast to RecipeHolder, so this relies on the recipe manager returning
		// holders.
		List<?> recipes = level.getRecipeManager().getAllRecipesFor(heatingRecipe.getType());
		// Prefer the exact recipe instance, then fall back to any heating recipe matching the stack
		for (Object entry : recipes) {
			RecipeHolder<?> holder = (RecipeHolder<?>) entry;
			if (holder.value() == heatingRecipe) {
				return holder.id();
			}
		}

		// With no identical instance, the first heating recipe that matches the stack supplies the
		// id.
		for (Object entry : recipes) {
			RecipeHolder<?> holder = (RecipeHolder<?>) entry;
			if (holder.value() instanceof HeatingRecipe candidate && candidate.matches(stack)) {
				return holder.id();
			}
		}

		return null;
	}

	private static void finishProcessing(
			OffsetSmokerBlockEntity smoker,
			int workIndex,
			ItemStack input,
			SmokerRecipeMatch recipe,
			ItemStack rawResult) {
		// The result is copied before any edits.
		ItemStack result = rawResult.copy();
		// Oven and heating results take food data from the input stack.
		if (shouldCopyFoodFromInput(recipe.kind()) && (FoodCapability.has(input) || FoodCapability.has(result))) {
			result = FoodCapability.updateFoodFromPrevious(input, result);
		}
		// Traits are normalized both before and after new traits are added. Every food result gets
		// WOOD_GRILLED, while a smoked trait is added only for smoking kinds and only if no known
		// smoked trait is present.
		result = normalizeFoodTraits(result);
		if (FoodCapability.has(result)) {
			result = FoodCapability.applyTrait(result, FoodTraits.WOOD_GRILLED);
			if (shouldApplySmokedTrait(recipe.kind()) && !SmokedTraitCompat.hasAnyKnownSmokedTrait(result)) {
				result = SmokedTraitCompat.applyActiveSmokedTrait(result);
			}
		}
		result = normalizeFoodTraits(result);
		// Oven results are set to the recipe's required temperature.
		result = normalizeResultTemperature(recipe, result);

		// If the output cannot take the result, it is dropped and the input stays, so the same
		// work is repeated next tick.
		if (!smoker.canOutputReceive(workIndex, result)) {
			return;
		}

		int outputSlot = OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT + workIndex;
		ItemStack existingOutput = smoker.getInventory().getStackInSlot(outputSlot);
		if (existingOutput.isEmpty()) {
			smoker.getInventory().setStackInSlot(outputSlot, result);
		} else {
			// The grown stack is set back so the inventory records the change.
			existingOutput.grow(result.getCount());
			smoker.getInventory().setStackInSlot(outputSlot, existingOutput);
		}

		// Clearing the input, cache and progress together lets the slot start fresh with the next
		// item.
		smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.FIRST_INPUT_SLOT + workIndex, ItemStack.EMPTY);
		smoker.cachedRecipes[workIndex] = SmokerRecipeMatch.NONE;
		smoker.progressTicks[workIndex] = 0;
		smoker.playCompletionSound();
		smoker.markStorageChanged();
		smoker.requestSync();
	}

	private static ItemStack normalizeResultTemperature(SmokerRecipeMatch recipe, ItemStack result) {
		if (recipe.kind() == SmokerRecipeKind.FIRMALIFE_OVEN) {
			HeatCapability.setTemperature(result, recipe.requiredTemperature());
		}
		return result;
	}

	private static ItemStack normalizeFoodTraits(ItemStack stack) {
		if (!FoodCapability.has(stack)) {
			return stack;
		}

		ItemStack normalized = SmokedTraitCompat.normalizeActiveSmokedTrait(stack);
		IFood food = FoodCapability.get(normalized);
		if (food == null || food.getTraits().isEmpty()) {
			return normalized;
		}

		// Example: traits [A, B, A] give uniqueTraits [A, B] and set hasDuplicates. Every copy of
		// A and B is then removed and each is applied once, leaving [A, B] in first-seen order.
		Set<FoodTrait> seenTraits = new LinkedHashSet<>();
		List<Holder<FoodTrait>> uniqueTraits = new ArrayList<>();
		boolean hasDuplicates = false;
		for (FoodTrait trait : food.getTraits()) {
			if (seenTraits.add(trait)) {
				uniqueTraits.add(FoodTraits.REGISTRY.wrapAsHolder(trait));
			} else {
				hasDuplicates = true;
			}
		}

		// With no duplicates the stack is returned without being rebuilt.
		if (!hasDuplicates) {
			return normalized;
		}

		for (Holder<FoodTrait> trait : uniqueTraits) {
			// A trait can appear more than once, so removal repeats until none is left.
			while (FoodCapability.hasTrait(normalized, trait)) {
				normalized = FoodCapability.removeTrait(normalized, trait);
			}
		}
		for (Holder<FoodTrait> trait : uniqueTraits) {
			normalized = FoodCapability.applyTrait(normalized, trait);
		}
		return normalized;
	}

	private static boolean shouldCopyFoodFromInput(SmokerRecipeKind kind) {
		return kind == SmokerRecipeKind.FIRMALIFE_OVEN || kind == SmokerRecipeKind.TFC_HEATING;
	}

	private static boolean shouldApplySmokedTrait(SmokerRecipeKind kind) {
		return kind == SmokerRecipeKind.LOCAL_SMOKING || kind == SmokerRecipeKind.FIRMALIFE_SMOKING;
	}
}
