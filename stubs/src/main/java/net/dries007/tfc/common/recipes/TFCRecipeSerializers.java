// Stand-in for TFC's TFCRecipeSerializers: reads TFC's recipe files.
package net.dries007.tfc.common.recipes;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "tfc");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<HeatingRecipe>> HEATING = RECIPE_SERIALIZERS.register("heating",
        () -> new RecipeSerializerImpl<>(HeatingRecipe.CODEC, HeatingRecipe.STREAM_CODEC));

    private TFCRecipeSerializers() {
    }
}
