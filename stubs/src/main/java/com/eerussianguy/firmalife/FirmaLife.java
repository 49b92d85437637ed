// Stand-in for Firmalife's FirmaLife: the mod entry; registers Firmalife's traits and recipes.
package com.eerussianguy.firmalife;

import com.eerussianguy.firmalife.common.items.*;
import com.eerussianguy.firmalife.common.recipes.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class FirmaLife {
    /**
     * Only two recipe types, their serializers and traits are registered; real Firmalife also
     * registers blocks and items.
     */
    public FirmaLife(IEventBus modEventBus) {
        DeferredRegister<RecipeType<?>> recipeTypes = DeferredRegister.create(Registries.RECIPE_TYPE, "firmalife");
        DeferredRegister<RecipeSerializer<?>> recipeSerializers = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "firmalife");
        recipeTypes.register("smoking", () -> SmokingRecipe.TYPE);
        recipeTypes.register("oven", () -> OvenRecipe.TYPE);
        recipeSerializers.register("smoking", () -> SmokingRecipe.SERIALIZER);
        recipeSerializers.register("oven", () -> OvenRecipe.SERIALIZER);
        FLFoodTraits.TRAITS.register(modEventBus);
        recipeTypes.register(modEventBus);
        recipeSerializers.register(modEventBus);
    }
}
