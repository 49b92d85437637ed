/*
 * Lays out the JEI page for local smoking: a blank 116 by 40 area with the input slot on the left,
 * the output slot on the right, and an animated arrow between them timed by the recipe's duration
 * in ticks. The plugin keys recipes and the catalyst by TYPE as well, so all three must use this
 * constant.
 */
package com.brararen.tfcoffsetsmoker.compat.jei;

import com.brararen.tfcoffsetsmoker.common.registry.ModItems;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class OffsetSmokerLocalSmokingRecipeCategory implements IRecipeCategory<OffsetSmokerLocalSmokingRecipe> {

	/**
	 * Recipe type key with namespace tfcoffsetsmoker and path local_smoking, bound to the JEI-side
	 * record class.
	 */
	public static final RecipeType<OffsetSmokerLocalSmokingRecipe> TYPE = RecipeType.create("tfcoffsetsmoker", "local_smoking", OffsetSmokerLocalSmokingRecipe.class);
	private static final Component TITLE = Component.translatable("jei.tfcoffsetsmoker.local_smoking");

	private final IGuiHelper guiHelper;
	private final IDrawableStatic background;
	private final IDrawable icon;

	public OffsetSmokerLocalSmokingRecipeCategory(IGuiHelper guiHelper) {

		this.guiHelper = guiHelper;
		this.background = guiHelper.createBlankDrawable(116, 40);
		this.icon = guiHelper.createDrawableItemLike(ModItems.OFFSET_SMOKER.get());

	}

	@Override
	public RecipeType<OffsetSmokerLocalSmokingRecipe> getRecipeType() {

		return TYPE;

	}

	@Override
	public Component getTitle() {

		return TITLE;

	}

	@Override
	public IDrawable getBackground() {

		return background;

	}

	@Override
	public int getWidth() {

		return background.getWidth();

	}

	@Override
	public int getHeight() {

		return background.getHeight();

	}

	@Override
	public IDrawable getIcon() {

		return icon;

	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, OffsetSmokerLocalSmokingRecipe recipe, IFocusGroup focuses) {

		// Input at x 12 and output at x 86, with the arrow drawn at x 48 between them, keep all
		// three inside the 116-wide background.
		builder.addInputSlot(12, 11).setStandardSlotBackground().addItemStack(recipe.input()).setSlotName("input");
		builder.addOutputSlot(86, 11).setOutputSlotBackground().addItemStack(recipe.output()).setSlotName("output");

	}

	@Override
	public ResourceLocation getRegistryName(OffsetSmokerLocalSmokingRecipe recipe) {

		return recipe.recipeId();

	}

	@Override
	public void draw(OffsetSmokerLocalSmokingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {

		// A new arrow is created on each draw call from the recipe's tick duration, so each recipe
		// animates at its own speed.
		guiHelper.createAnimatedRecipeArrow(recipe.durationTicks()).draw(guiGraphics, 48, 13);

	}

}
