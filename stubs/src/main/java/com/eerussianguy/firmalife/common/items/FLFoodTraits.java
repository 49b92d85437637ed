// Stand-in for Firmalife's FLFoodTraits: Firmalife's food traits.
package com.eerussianguy.firmalife.common.items;

import net.dries007.tfc.common.component.food.*;
import net.neoforged.neoforge.registries.*;

public final class FLFoodTraits {
    public static final DeferredRegister<FoodTrait> TRAITS = DeferredRegister.create(FoodTraits.KEY, "firmalife");
    /**
     * Only smoked is registered; real Firmalife declares several more traits.
     */
    public static final DeferredHolder<FoodTrait, FoodTrait> SMOKED = TRAITS.register("smoked", () -> new FoodTrait(() -> 0.7, "firmalife.tooltip.food_trait.smoked"));
}
