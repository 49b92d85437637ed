// Stand-in for Minecraft's CompoundTag: an ordered NBT map of names to tags with lenient typed getters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public final class CompoundTag implements Tag {
    /** Pass to {@link #contains(String, int)} to accept any numeric tag. */
    private static final int ANY_NUMERIC = 99;

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {
    }

    /** Stores a tag and returns the one it replaced, if any. */
    public @Nullable Tag put(String key, Tag tag) {
        if (tag == null) {
            throw new NullPointerException("Invalid null NBT value with key " + key);
        }
        return tags.put(key, tag);
    }

    public void putInt(String key, int value) {
        tags.put(key, IntTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        tags.put(key, FloatTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, ByteTag.valueOf(value));
    }

    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    public void putLong(String key, long value) {
        tags.put(key, LongTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        tags.put(key, DoubleTag.valueOf(value));
    }

    public void putIntArray(String key, int[] value) {
        tags.put(key, new IntArrayTag(value));
    }

    public int getInt(String key) {
        return numberOf(tags.get(key)).intValue();
    }

    public float getFloat(String key) {
        return numberOf(tags.get(key)).floatValue();
    }

    public long getLong(String key) {
        return numberOf(tags.get(key)).longValue();
    }

    public double getDouble(String key) {
        return numberOf(tags.get(key)).doubleValue();
    }

    /** True when the key holds a non-zero numeric tag. */
    public boolean getBoolean(String key) {
        return numberOf(tags.get(key)).doubleValue() != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag string ? string.getAsString() : "";
    }

    /** The stored array itself (not a copy), or a new empty array. */
    public int[] getIntArray(String key) {
        return tags.get(key) instanceof IntArrayTag array ? array.getAsIntArray() : new int[0];
    }

    /** The stored compound itself (edits write through), or a new detached empty one. */
    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /** The stored list itself when empty or of the given element type, else a new detached empty list. */
    public ListTag getList(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    public @Nullable Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    /** Whether the key holds a tag of the given type id; 99 matches any numeric tag. */
    public boolean contains(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) {
            return false;
        }
        int id = tag.getId();
        return id == type || (type == ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    /** Live view of the keys, in insertion order. */
    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public int size() {
        return tags.size();
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            copy.tags.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public String getAsString() {
        return toString();
    }

    /** The tag's numeric value, or 0 when it is missing or not numeric. */
    static Number numberOf(@Nullable Tag tag) {
        if (tag instanceof ByteTag t) {
            return t.getAsByte();
        } else if (tag instanceof IntTag t) {
            return t.getAsInt();
        } else if (tag instanceof LongTag t) {
            return t.getAsLong();
        } else if (tag instanceof FloatTag t) {
            return t.getAsFloat();
        } else if (tag instanceof DoubleTag t) {
            return t.getAsDouble();
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CompoundTag other && tags.equals(other.tags));
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            String key = entry.getKey();
            sb.append(key.matches("[A-Za-z0-9._+-]+") ? key : StringTag.quote(key));
            sb.append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
