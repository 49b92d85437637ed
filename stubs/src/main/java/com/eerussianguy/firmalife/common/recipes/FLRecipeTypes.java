// Stand-in for Firmalife's FLRecipeTypes: Firmalife's smoking and oven recipe types.
package com.eerussianguy.firmalife.common.recipes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FLRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "firmalife");

    public static final DeferredHolder<RecipeType<?>, RecipeType<SmokingRecipe>> SMOKING = RECIPE_TYPES.register("smoking",
        () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("firmalife", "smoking")));
    public static final DeferredHolder<RecipeType<?>, RecipeType<OvenRecipe>> OVEN = RECIPE_TYPES.register("oven",
        () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("firmalife", "oven")));

    private FLRecipeTypes() {
    }
}
