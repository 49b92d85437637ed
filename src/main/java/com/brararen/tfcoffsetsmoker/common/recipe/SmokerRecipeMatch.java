/*
 * Carries the outcome of a recipe lookup: which kind matched, its id, how long it takes, whether a
 * timer runs, the temperature it needs, and a function that turns the input into the output.
 * Instances are built through timed or instant and adjusted with the with-methods, each of which
 * returns a new record.
 */
package com.brararen.tfcoffsetsmoker.common.recipe;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record SmokerRecipeMatch(
    SmokerRecipeKind kind,
    @Nullable ResourceLocation recipeId,
    int durationTicks,
    boolean usesTimer,
    float requiredTemperature,
    Function<ItemStack, ItemStack> assembler
) {
    /**
     * Sentinel for no match, with an identity assembler, zero duration and temperature, and a null
     * id.
     */
    public static final SmokerRecipeMatch NONE = new SmokerRecipeMatch(
        SmokerRecipeKind.NONE,
        null,
        0,
        false,
        0.0F,
        Function.identity()
    );

    public boolean exists() {
        return this.kind != SmokerRecipeKind.NONE;
    }

    @Nullable
    public ResourceLocation recipeId() {
        return this.recipeId;
    }

    public static SmokerRecipeMatch timed(
        SmokerRecipeKind kind,
        @Nullable ResourceLocation recipeId,
        int durationTicks,
        float requiredTemperature,
        Function<ItemStack, ItemStack> assembler
    ) {
        return new SmokerRecipeMatch(kind, recipeId, durationTicks, true, requiredTemperature, assembler);
    }

    public static SmokerRecipeMatch instant(
        SmokerRecipeKind kind,
        @Nullable ResourceLocation recipeId,
        float requiredTemperature,
        Function<ItemStack, ItemStack> assembler
    ) {
        return new SmokerRecipeMatch(kind, recipeId, 0, false, requiredTemperature, assembler);
    }

    /**
     * Keeps usesTimer as it was, so on an instant match the new duration is stored but no timer
     * runs; withTimedDuration below also forces the timer on.
     */
    public SmokerRecipeMatch withDurationTicks(int updatedDurationTicks) {
        return new SmokerRecipeMatch(
            this.kind,
            this.recipeId,
            updatedDurationTicks,
            this.usesTimer,
            this.requiredTemperature,
            this.assembler
        );
    }

    public SmokerRecipeMatch withTimedDuration(int updatedDurationTicks) {
        return new SmokerRecipeMatch(
            this.kind,
            this.recipeId,
            updatedDurationTicks,
            true,
            this.requiredTemperature,
            this.assembler
        );
    }
}
