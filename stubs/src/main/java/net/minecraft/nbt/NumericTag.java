// Stand-in for Minecraft's NumericTag: the shared body of the immutable numeric NBT values.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    final Number value;
    private final byte id;

    public NumericTag(Number value, byte id) {
        this.value = value;
        this.id = id;
    }

    public float getAsFloat() { return value.floatValue(); }

    public byte getId() { return id; }

    public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }

    public int hashCode() { return value.hashCode(); }
}
