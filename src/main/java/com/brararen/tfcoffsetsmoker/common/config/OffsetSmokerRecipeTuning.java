/*
 * Holds one snapshot of the speed multipliers and per-recipe duration overrides and applies it to
 * a matched smoker recipe. An override tick count for the recipe id wins; otherwise a timed
 * recipe's duration is divided by the multiplier for its kind.
 */
package com.brararen.tfcoffsetsmoker.common.config;

import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeKind;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public record OffsetSmokerRecipeTuning(
    double localSmokingSpeedMultiplier,
    double firmalifeSmokingSpeedMultiplier,
    double firmalifeOvenSpeedMultiplier,
    Map<ResourceLocation, Integer> recipeDurationOverrides
) {
    /**
     * Kinds without a configured multiplier run at 1.0, which leaves their duration unchanged.
     */
    public double speedMultiplier(SmokerRecipeKind kind) {
        return switch (kind) {
            case LOCAL_SMOKING -> localSmokingSpeedMultiplier;
            case FIRMALIFE_SMOKING -> firmalifeSmokingSpeedMultiplier;
            case FIRMALIFE_OVEN -> firmalifeOvenSpeedMultiplier;
            default -> 1.0D;
        };
    }

    public int applyTimedDurationMultiplier(SmokerRecipeKind kind, int baseDurationTicks) {
        if (!kind.usesTimer() || baseDurationTicks <= 0) {
            return baseDurationTicks;
        }
        // Rounds up and clamps to at least one tick: 600 ticks at 4.0 gives 150, 3 ticks at 4.0
        // gives ceil(0.75) = 1, and 600 ticks at 0.5 gives 1200.
        return Math.max(1, (int) Math.ceil(baseDurationTicks / speedMultiplier(kind)));
    }

    public SmokerRecipeMatch apply(SmokerRecipeMatch baseRecipe) {
        if (!baseRecipe.exists()) {
            return baseRecipe;
        }

        // The override is checked before the timer test, so it also applies to non-timed kinds,
        // through withTimedDuration rather than withDurationTicks.
        Integer durationOverride = recipeDurationOverrideTicks(baseRecipe.recipeId());
        if (durationOverride != null) {
            return baseRecipe.withTimedDuration(durationOverride);
        }

        if (!baseRecipe.kind().usesTimer()) {
            return baseRecipe;
        }
        return baseRecipe.withDurationTicks(applyTimedDurationMultiplier(baseRecipe.kind(), baseRecipe.durationTicks()));
    }

    @Nullable
    public Integer recipeDurationOverrideTicks(@Nullable ResourceLocation recipeId) {
        return recipeId != null ? recipeDurationOverrides.get(recipeId) : null;
    }

    /**
     * Equal maps give equal signatures, but different maps can share one, so this only signals
     * that a map may have changed.
     */
    public int recipeDurationOverrideSignature() {
        return recipeDurationOverrides.hashCode();
    }
}
