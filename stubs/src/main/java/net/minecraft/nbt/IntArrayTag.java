// Stand-in for Minecraft's IntArrayTag: an NBT int array value.
package net.minecraft.nbt;

import java.util.*;

public final class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] getAsIntArray() { return data; }

    public byte getId() { return TAG_INT_ARRAY; }

    public boolean equals(Object o) { return o instanceof IntArrayTag a && Arrays.equals(data, a.data); }

    public int hashCode() { return Arrays.hashCode(data); }
}
