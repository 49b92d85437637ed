// Stand-in for TFC's TFCRecipeTypes: TFC's recipe types.
package net.dries007.tfc.common.recipes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "tfc");

    public static final DeferredHolder<RecipeType<?>, RecipeType<HeatingRecipe>> HEATING = RECIPE_TYPES.register("heating",
        () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("tfc", "heating")));

    private TFCRecipeTypes() {
    }
}
