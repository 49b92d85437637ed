/*
 * Registers a JEI category, its recipes and the offset smoker item as catalyst for local smoking,
 * but only when Firmalife is not loaded. Each of the three registration hooks returns early in
 * that case, so the category, recipes and catalyst are all added together or none of them is. All
 * three share the category's TYPE key, and the recipe list comes from
 * OffsetSmokerLocalSmokingJeiRecipes.
 */
package com.brararen.tfcoffsetsmoker.compat.jei;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class OffsetSmokerJeiPlugin implements IModPlugin {

	/**
	 * Plugin id built through TfcOffsetSmoker.id with the path "jei"; JEI identifies this plugin
	 * by it.
	 */
	private static final ResourceLocation UID = TfcOffsetSmoker.id("jei");

	@Override
	public ResourceLocation getPluginUid() {

		return UID;

	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {

		if (SmokedTraitCompat.isFirmalifeLoaded()) {

			return;

		}

		registration.addRecipeCategories(new OffsetSmokerLocalSmokingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));

	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {

		if (SmokedTraitCompat.isFirmalifeLoaded()) {

			return;

		}

		registration.addRecipes(OffsetSmokerLocalSmokingRecipeCategory.TYPE, OffsetSmokerLocalSmokingJeiRecipes.collectRecipes());

	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {

		if (SmokedTraitCompat.isFirmalifeLoaded()) {

			return;

		}

		registration.addRecipeCatalyst(ModItems.OFFSET_SMOKER.get(), OffsetSmokerLocalSmokingRecipeCategory.TYPE);

	}

}
