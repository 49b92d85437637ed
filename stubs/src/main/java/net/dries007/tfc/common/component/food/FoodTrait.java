// Stand-in for TFC's FoodTrait: a named factor on how fast food decays.
package net.dries007.tfc.common.component.food;

import java.util.function.*;

public record FoodTrait(Supplier<Double> decayModifier, String translationKey) {}
