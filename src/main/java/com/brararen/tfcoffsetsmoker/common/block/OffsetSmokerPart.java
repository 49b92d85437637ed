/*
 * Names the two halves of the smoker, each stored as a lowercase serialized name for its block
 * state value.
 */
package com.brararen.tfcoffsetsmoker.common.block;

import net.minecraft.util.StringRepresentable;

public enum OffsetSmokerPart implements StringRepresentable {
    LEFT("left"),
    RIGHT("right");

    private final String serializedName;

    OffsetSmokerPart(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
