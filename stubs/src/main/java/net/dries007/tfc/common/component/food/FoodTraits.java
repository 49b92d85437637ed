// Stand-in for TFC's FoodTraits: the food trait registry and TFC's own traits.
package net.dries007.tfc.common.component.food;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FoodTraits {
    public static final ResourceKey<Registry<FoodTrait>> KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("tfc", "food_trait"));
    public static final Registry<FoodTrait> REGISTRY = new Registry<>(KEY);
    public static final DeferredRegister<FoodTrait> TRAITS = DeferredRegister.create(KEY, "tfc");

    public static final DeferredHolder<FoodTrait, FoodTrait> SALTED = register("salted", 0.5);
    public static final DeferredHolder<FoodTrait, FoodTrait> BRINED = register("brined", 0.5);
    public static final DeferredHolder<FoodTrait, FoodTrait> WOOD_GRILLED = register("wood_grilled", 0.8);

    private FoodTraits() {
    }

    private static DeferredHolder<FoodTrait, FoodTrait> register(String name, double decayModifier) {
        return TRAITS.register(name, () -> new FoodTrait(() -> decayModifier, "tfc.tooltip.food_trait." + name));
    }
}
