// Stand-in for Minecraft's FloatTag: an immutable NBT float value.
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float value) {
        super(value, TAG_FLOAT);
    }

    public static FloatTag valueOf(float value) {
        return new FloatTag(value);
    }
}
