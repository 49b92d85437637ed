// Stand-in for Minecraft's ByteTag: an immutable NBT byte value (booleans are stored as 0 or 1).
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte value) {
        super(value, TAG_BYTE);
    }

    public static ByteTag valueOf(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }
}
