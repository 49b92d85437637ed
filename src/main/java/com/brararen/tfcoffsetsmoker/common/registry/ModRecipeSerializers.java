/*
 * Registers the serializer for the local smoking recipe, pairing its data codec with its network
 * stream codec through TFC's RecipeSerializerImpl; its registry path matches the recipe type
 * registered in ModRecipeTypes.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe;

import net.dries007.tfc.common.recipes.RecipeSerializerImpl;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "tfcoffsetsmoker");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<OffsetSmokerLocalSmokingRecipe>> LOCAL_SMOKING = RECIPE_SERIALIZERS.register(
        "local_smoking",
        () -> new RecipeSerializerImpl<>(OffsetSmokerLocalSmokingRecipe.CODEC, OffsetSmokerLocalSmokingRecipe.STREAM_CODEC));

    private ModRecipeSerializers() {
    }

    public static void register(IEventBus modEventBus) {
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
