// Stand-in for TFC's FoodTrait: a named factor on how fast a food decays.
package net.dries007.tfc.common.component.food;

import java.util.function.Supplier;

public class FoodTrait {
    private final Supplier<Double> decayModifier;
    private final String translationKey;

    public FoodTrait(Supplier<Double> decayModifier, String translationKey) {
        this.decayModifier = decayModifier;
        this.translationKey = translationKey;
    }

    /**
     * Multiplies the rate of decay: 0.5 makes the food last twice as long.
     */
    public float getDecayModifier() {
        return decayModifier.get().floatValue();
    }

    public String getTranslationKey() {
        return translationKey;
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
