// Stand-in for Minecraft's CompoundTag: an ordered NBT map of names to tags with lenient typed getters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Set;

public final class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public void putInt(String key, int value) {
        put(key, IntTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        put(key, FloatTag.valueOf(value));
    }

    public void putLong(String key, long value) {
        put(key, LongTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        put(key, ByteTag.valueOf(value));
    }

    public void putIntArray(String key, int[] value) {
        put(key, new IntArrayTag(value));
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    /** The value when the key holds a numeric tag, else 0. */
    public int getInt(String key) {
        return get(key) instanceof NumericTag n ? n.value.intValue() : 0;
    }

    public float getFloat(String key) {
        return get(key) instanceof NumericTag n ? n.value.floatValue() : 0;
    }

    public long getLong(String key) {
        return get(key) instanceof NumericTag n ? n.value.longValue() : 0;
    }

    /** True when the key holds a non-zero numeric tag. */
    public boolean getBoolean(String key) {
        return get(key) instanceof NumericTag n && n.value.doubleValue() != 0;
    }

    /** The stored array itself (not a copy), or a new empty array. */
    public int[] getIntArray(String key) {
        return get(key) instanceof IntArrayTag a ? a.getAsIntArray() : new int[0];
    }

    public String getString(String key) {
        return get(key) instanceof StringTag s ? s.getAsString() : "";
    }

    /** The stored compound itself (edits write through), or a new detached empty one. */
    public CompoundTag getCompound(String key) {
        return get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The stored list itself when empty or of the given element type, else a new detached empty list. */
    public ListTag getList(String key, int elementType) {
        return get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    /** Whether the key holds a tag of the given type id. */
    public boolean contains(String key, int type) {
        return containsKey(key) && get(key).getId() == type;
    }

    public Set<String> getAllKeys() {
        return keySet();
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }
}
