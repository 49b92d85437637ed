/*
 * Holds only what the JEI page needs: id, input and output stacks, and duration.
 */
package com.brararen.tfcoffsetsmoker.compat.jei;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record OffsetSmokerLocalSmokingRecipe(ResourceLocation recipeId, ItemStack input, ItemStack output, int durationTicks) {

}
