/*
 * Wraps Firmalife smoking and oven recipes as timed SmokerRecipeMatch values for the smoker.
 * Smoking matches always take 4800 ticks at temperature 1.0. Oven matches take the duration and
 * temperature from the recipe. When no smoking recipe accepts a salted, fresh, unbrined food and
 * salted smoking is allowed, the lookup retries with a brined copy. Recipe ids come from the
 * level's recipe manager, and they are null when no level is given.
 */
package com.brararen.tfcoffsetsmoker.compat.firmalife;

import com.eerussianguy.firmalife.common.recipes.OvenRecipe;
import com.eerussianguy.firmalife.common.recipes.SmokingRecipe;
import com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingSupport;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeKind;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;

import java.util.List;
import java.util.function.Predicate;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Firmalife smoking / oven recipes surfaced to smoker lookup paths.
 */
public final class FirmalifeRecipeCompat {
	public static final int SMOKER_SMOKING_DURATION_TICKS = 4800;

	private FirmalifeRecipeCompat() {
	}

	@Nullable
	public static SmokerRecipeMatch findSmokingRecipe(@Nullable Level level, ItemStack stack) {
		// Stays the original stack unless the brined retry below finds a recipe with its copy.
		ItemStack matchInput = stack;
		SmokingRecipe recipe = SmokingRecipe.getRecipe(stack);
		if (recipe == null && OffsetSmokerLocalSmokingSupport.allowsSaltedSmoking(stack)
			&& FoodCapability.has(stack)
			&& !FoodCapability.isRotten(stack)
			&& !FoodCapability.hasTrait(stack, FoodTraits.BRINED)) {
			// The trait goes on a copy, so the caller's stack is never changed by the lookup.
			matchInput = FoodCapability.applyTrait(stack.copy(), FoodTraits.BRINED);
			recipe = SmokingRecipe.getRecipe(matchInput);
		}
		if (recipe == null) {
			return null;
		}
		// The lambda needs an effectively final variable, and matchInput may be reassigned above.
		final ItemStack matchedInput = matchInput;

		// The fallback matcher tests matchedInput, the brined copy when one was used, so it finds
		// the same recipe that getRecipe returned.
		return SmokerRecipeMatch.timed(
			SmokerRecipeKind.FIRMALIFE_SMOKING,
			resolveRecipeId(level, recipe, recipe.getType(), candidate -> candidate instanceof SmokingRecipe smokingRecipe && smokingRecipe.matches(matchedInput)),
			SMOKER_SMOKING_DURATION_TICKS,
			1.0F,
			recipe::assemble
		);
	}

	/**
	 * Without a level, resolveRecipeId returns null, so the match carries no recipe id.
	 */
	@Nullable
	public static SmokerRecipeMatch findSmokingRecipe(ItemStack stack) {
		return findSmokingRecipe(null, stack);
	}

	@Nullable
	public static SmokerRecipeMatch findOvenRecipe(@Nullable Level level, ItemStack stack) {
		OvenRecipe recipe = OvenRecipe.getRecipe(stack);
		if (recipe == null) {
			return null;
		}

		return SmokerRecipeMatch.timed(
			SmokerRecipeKind.FIRMALIFE_OVEN,
			resolveRecipeId(level, recipe, recipe.getType(), candidate -> candidate instanceof OvenRecipe ovenRecipe && ovenRecipe.matches(stack)),
			recipe.getDuration(),
			recipe.getTemperature(),
			recipe::assembleItem
		);
	}

	@Nullable
	public static SmokerRecipeMatch findOvenRecipe(ItemStack stack) {
		return findOvenRecipe(null, stack);
	}

	@Nullable
	private static ResourceLocation resolveRecipeId(@Nullable Level level, Object recipe, RecipeType<?> recipeType, Predicate<Object> fallbackMatcher) {
		if (level == null) {
			return null;
		}
		// A raw cast lets the wildcard RecipeType be passed to getAllRecipesFor.
		List<RecipeHolder<?>> allRecipes = level.getRecipeManager().getAllRecipesFor((RecipeType) recipeType);
		for (RecipeHolder<?> holder : allRecipes) {
			// Compares by reference first, to find the holder of the exact recipe instance that
			// the Firmalife lookup returned.
			if (holder.value() == recipe) {
				return holder.id();
			}
		}
		// If no holder holds that instance, the first holder whose recipe matches the input
		// supplies the id. The result is null when neither pass finds one.
		for (RecipeHolder<?> holder : allRecipes) {
			if (fallbackMatcher.test(holder.value())) {
				return holder.id();
			}
		}
		return null;
	}
}
