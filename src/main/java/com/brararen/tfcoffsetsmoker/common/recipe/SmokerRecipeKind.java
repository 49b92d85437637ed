/*
 * Recipe kinds for a match, with NONE meaning no match; only NONE and TFC_HEATING skip the timer.
 */
package com.brararen.tfcoffsetsmoker.common.recipe;

public enum SmokerRecipeKind {
    NONE,
    LOCAL_SMOKING,
    FIRMALIFE_SMOKING,
    FIRMALIFE_OVEN,
    TFC_HEATING;

    public boolean usesTimer() {
        return this == LOCAL_SMOKING || this == FIRMALIFE_SMOKING || this == FIRMALIFE_OVEN;
    }
}
