// Stand-in for Firmalife's FLRecipeSerializers: reads Firmalife's smoking and oven recipe files.
package com.eerussianguy.firmalife.common.recipes;

import net.dries007.tfc.common.recipes.RecipeSerializerImpl;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FLRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "firmalife");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SmokingRecipe>> SMOKING = RECIPE_SERIALIZERS.register("smoking",
        () -> new RecipeSerializerImpl<>(SmokingRecipe.CODEC, SmokingRecipe.STREAM_CODEC));
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<OvenRecipe>> OVEN = RECIPE_SERIALIZERS.register("oven",
        () -> new RecipeSerializerImpl<>(OvenRecipe.CODEC, OvenRecipe.STREAM_CODEC));

    private FLRecipeSerializers() {
    }
}
