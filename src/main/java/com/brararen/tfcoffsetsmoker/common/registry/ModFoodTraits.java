/*
 * Registers this mod's own smoked food trait in TFC's food trait registry; the compat layer uses
 * it as the smoked trait whenever Firmalife is not loaded.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import net.dries007.tfc.common.component.food.FoodTrait;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFoodTraits {
    public static final DeferredRegister<FoodTrait> TRAITS = DeferredRegister.create(FoodTraits.KEY, "tfcoffsetsmoker");

    public static final DeferredHolder<FoodTrait, FoodTrait> SMOKED = TRAITS.register(
        "smoked",
        () -> new FoodTrait(() -> 0.7D, "tfcoffsetsmoker.tooltip.food_trait.smoked"));

    private ModFoodTraits() {
    }

    public static void register(IEventBus modEventBus) {
        TRAITS.register(modEventBus);
    }
}
