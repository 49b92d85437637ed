// Stand-in for Minecraft's CompoundTag: an ordered NBT map of names to tags with lenient typed getters.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public void putInt(String key, int value) { put(key, new NumericTag(value, TAG_INT)); }

    public void putFloat(String key, float value) { put(key, new NumericTag(value, TAG_FLOAT)); }

    public void putLong(String key, long value) { put(key, new NumericTag(value, TAG_LONG)); }

    public void putBoolean(String key, boolean value) { put(key, new NumericTag((byte) (value ? 1 : 0), TAG_BYTE)); }

    public void putIntArray(String key, int[] value) { put(key, new IntArrayTag(value)); }

    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }

    public int getInt(String key) { return get(key) instanceof NumericTag n ? n.value.intValue() : 0; }

    public float getFloat(String key) { return get(key) instanceof NumericTag n ? n.value.floatValue() : 0; }

    public long getLong(String key) { return get(key) instanceof NumericTag n ? n.value.longValue() : 0; }

    public boolean getBoolean(String key) { return get(key) instanceof NumericTag n && n.value.doubleValue() != 0; }

    public int[] getIntArray(String key) { return get(key) instanceof IntArrayTag a ? a.getAsIntArray() : new int[0]; }

    public String getString(String key) { return get(key) instanceof StringTag s ? s.getAsString() : ""; }

    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag getList(String key, int elementType) {
        return get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
    }

    public boolean contains(String key) { return containsKey(key); }

    /**
     * Type ids are compared exactly here, so 99 never matches; in the game, contains(key, 99)
     * accepts any numeric tag.
     */
    public boolean contains(String key, int type) { return containsKey(key) && get(key).getId() == type; }

    public Set<String> getAllKeys() { return keySet(); }

    public byte getId() { return TAG_COMPOUND; }
}
