/*
 * Registers the local smoking recipe type, an identity object that OffsetSmokerLocalSmokingRecipe
 * and recipe lookups refer to through the holder; it is created once register attaches the
 * deferred register to the mod event bus.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "tfcoffsetsmoker");

    public static final DeferredHolder<RecipeType<?>, RecipeType<OffsetSmokerLocalSmokingRecipe>> LOCAL_SMOKING = RECIPE_TYPES.register(
        "local_smoking",
        () -> new RecipeType<>() {
            @Override
            public String toString() {
                return TfcOffsetSmoker.id("local_smoking").toString();
            }
        });

    private ModRecipeTypes() {
    }

    public static void register(IEventBus modEventBus) {
        RECIPE_TYPES.register(modEventBus);
    }
}
