// Stand-in for Minecraft's NumericTag: the shared body of the immutable numeric NBT values.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    final Number value;
    private final byte id;

    NumericTag(Number value, byte id) {
        this.value = value;
        this.id = id;
    }

    public float getAsFloat() {
        return value.floatValue();
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.id == id && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
