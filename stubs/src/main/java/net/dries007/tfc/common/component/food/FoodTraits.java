// Stand-in for TFC's FoodTraits: the food trait registry and TFC's traits.
package net.dries007.tfc.common.component.food;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public final class FoodTraits {
    public static final ResourceKey<Registry<FoodTrait>> KEY = ResourceKey.createRegistryKey(ResourceLocation.parse("tfc:food_trait"));
    public static final Registry<FoodTrait> REGISTRY = new Registry<>(KEY);
    public static final DeferredRegister<FoodTrait> TRAITS = DeferredRegister.create(KEY, "tfc");
    /**
     * Only three traits are registered in this stub; TFC registers more, such as pickled and
     * charcoal grilled.
     */
    public static final DeferredHolder<FoodTrait, FoodTrait> SALTED = register("salted", 0.5), BRINED = register("brined", 0.5), WOOD_GRILLED = register("wood_grilled", 0.8);

    private static DeferredHolder<FoodTrait, FoodTrait> register(String name, double decayModifier) {
        return TRAITS.register(name, () -> new FoodTrait(() -> decayModifier, "tfc.tooltip.food_trait." + name));
    }
}
