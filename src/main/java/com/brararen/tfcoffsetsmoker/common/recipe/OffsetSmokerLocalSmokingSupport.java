/*
 * Decides whether a food stack may be smoked without a dedicated recipe, and builds the result
 * stacks and recipe ids for that case. canLocalSmoke requires a fresh food that the ingredient
 * accepts and that carries no known smoked trait. When brining is required, a salted stack also
 * passes if the config allows salted smoking. The assembly result is a plain copy of the input,
 * and the preview adds the grilled and smoked traits to that copy.
 */
package com.brararen.tfcoffsetsmoker.common.recipe;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class OffsetSmokerLocalSmokingSupport {
	public static final int DEFAULT_DURATION_TICKS = 4800;
	private static final String LOCAL_SMOKING_PATH = "local_smoking";

	private OffsetSmokerLocalSmokingSupport() {
	}

	public static boolean canLocalSmoke(ItemStack stack, Ingredient ingredient, boolean requireBrined) {
		if (!FoodCapability.has(stack) || FoodCapability.isRotten(stack) || !ingredient.test(stack)) {
			return false;
		}
		if (SmokedTraitCompat.hasAnyKnownSmokedTrait(stack)) {
			return false;
		}

		// With requireBrined false this is always true; otherwise the stack needs BRINED, or
		// SALTED with salted smoking enabled in the config.
		return !requireBrined || FoodCapability.hasTrait(stack, FoodTraits.BRINED) || allowsSaltedSmoking(stack);
	}

	public static boolean allowsSaltedSmoking(ItemStack stack) {
		return OffsetSmokerCommonConfig.allowSaltedSmoking() && FoodCapability.hasTrait(stack, FoodTraits.SALTED);
	}

	public static ItemStack createAssemblyResult(ItemStack input) {
		return input.copy();
	}

	public static ItemStack createPreviewResult(ItemStack input) {
		ItemStack result = createAssemblyResult(input);
		if (FoodCapability.has(result)) {
			result = FoodCapability.applyTrait(result, FoodTraits.WOOD_GRILLED);
			// The smoked trait is added only when none is already present, so a preview never
			// stacks two smoked traits.
			if (!SmokedTraitCompat.hasAnyKnownSmokedTrait(result)) {
				result = SmokedTraitCompat.applyActiveSmokedTrait(result);
			}
		}
		return result;
	}

	public static ResourceLocation recipeId(ItemStack stack) {
		return recipeId(BuiltInRegistries.ITEM.getKey(stack.getItem()));
	}

	public static ResourceLocation recipeId(ResourceLocation itemId) {
		// For the item id minecraft:beef, the path passed on is local_smoking/minecraft/beef, so
		// each item gets its own id.
		return TfcOffsetSmoker.id(LOCAL_SMOKING_PATH + "/" + itemId.getNamespace() + "/" + itemId.getPath());
	}
}
