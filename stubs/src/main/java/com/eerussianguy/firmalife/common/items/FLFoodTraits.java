// Stand-in for Firmalife's FLFoodTraits: Firmalife's food traits, registered in TFC's trait registry.
package com.eerussianguy.firmalife.common.items;

import net.dries007.tfc.common.component.food.FoodTrait;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FLFoodTraits {
    public static final DeferredRegister<FoodTrait> TRAITS = DeferredRegister.create(FoodTraits.KEY, "firmalife");

    /** Smoked food decays at 70% of the usual rate. */
    public static final DeferredHolder<FoodTrait, FoodTrait> SMOKED = TRAITS.register("smoked",
        () -> new FoodTrait(() -> 0.7, "firmalife.tooltip.food_trait.smoked"));

    private FLFoodTraits() {
    }
}
