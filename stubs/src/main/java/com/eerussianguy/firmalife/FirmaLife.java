// Stand-in for Firmalife's FirmaLife: the mod entry; puts Firmalife's food trait and recipe registries on the mod bus.
package com.eerussianguy.firmalife;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.eerussianguy.firmalife.common.recipes.FLRecipeSerializers;
import com.eerussianguy.firmalife.common.recipes.FLRecipeTypes;

import net.neoforged.bus.api.IEventBus;

public final class FirmaLife {
    public static final String MOD_ID = "firmalife";

    public FirmaLife(IEventBus modEventBus) {
        FLFoodTraits.TRAITS.register(modEventBus);
        FLRecipeTypes.RECIPE_TYPES.register(modEventBus);
        FLRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);
    }
}
