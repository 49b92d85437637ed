/*
 * Builds the recipes JEI shows for local smoking from the client level's recipe manager, returning
 * an empty list when Firmalife is loaded or no client level exists yet. Holders are sorted by the
 * string form of their ids so JEI gets a stable order, then each is copied into the JEI-side
 * record.
 */
package com.brararen.tfcoffsetsmoker.compat.jei;

import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

final class OffsetSmokerLocalSmokingJeiRecipes {

	private OffsetSmokerLocalSmokingJeiRecipes() {

	}

	static List<OffsetSmokerLocalSmokingRecipe> collectRecipes() {

		if (SmokedTraitCompat.isFirmalifeLoaded()) {

			return List.of();

		}

		final Minecraft minecraft = Minecraft.getInstance();
		final ClientLevel level = minecraft.level;

		if (level == null) {

			return List.of();

		}

		return level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.LOCAL_SMOKING.get()).stream().sorted(Comparator.comparing(RecipeHolder::id, Comparator.comparing(ResourceLocation::toString))).map(OffsetSmokerLocalSmokingJeiRecipes::toRecipe).toList();

	}

	/**
	 * The fully qualified type is needed because the JEI record in this package has the same
	 * simple name as the recipe class.
	 */
	private static OffsetSmokerLocalSmokingRecipe toRecipe(RecipeHolder<com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe> holder) {

		final com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe recipe = holder.value();

		return new OffsetSmokerLocalSmokingRecipe(holder.id(), recipe.displayInput(), recipe.displayOutput(), recipe.durationTicks());

	}

}
