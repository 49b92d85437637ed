// Stand-in for Minecraft's ListTag: an NBT list whose elements all share one tag type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> items = new ArrayList<>();
    private byte elementType = TAG_END;

    public ListTag() {
    }

    /** Type id of the elements; TAG_END (0) while the list is empty. */
    public int getElementType() {
        return elementType;
    }

    @Override
    public Tag get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Inserts a tag; throws IllegalArgumentException if its type differs from the list's element type. */
    @Override
    public void add(int index, Tag tag) {
        checkType(tag);
        items.add(index, tag);
        elementType = tag.getId();
        modCount++;
    }

    @Override
    public Tag set(int index, Tag tag) {
        Objects.checkIndex(index, items.size());
        if (items.size() > 1) {
            checkType(tag);
        }
        Tag old = items.set(index, Objects.requireNonNull(tag));
        elementType = tag.getId();
        return old;
    }

    @Override
    public Tag remove(int index) {
        Tag removed = items.remove(index);
        if (items.isEmpty()) {
            elementType = TAG_END;
        }
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        items.clear();
        elementType = TAG_END;
        modCount++;
    }

    private void checkType(Tag tag) {
        Objects.requireNonNull(tag, "Null tag not allowed in a list");
        if (tag.getId() == TAG_END) {
            throw new IllegalArgumentException("Cannot add an end tag to a list");
        }
        if (!items.isEmpty() && tag.getId() != elementType) {
            throw new IllegalArgumentException(
                    "Cannot add tag of type " + tag.getId() + " to a list of type " + elementType);
        }
    }

    public CompoundTag getCompound(int index) {
        return inRange(index) && items.get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /** The element as an int when it is numeric, else 0. */
    public int getInt(int index) {
        return inRange(index) ? CompoundTag.numberOf(items.get(index)).intValue() : 0;
    }

    /** The element as a float when it is numeric, else 0. */
    public float getFloat(int index) {
        return inRange(index) ? CompoundTag.numberOf(items.get(index)).floatValue() : 0f;
    }

    /** The element's text when it is a StringTag, else "". */
    public String getString(int index) {
        return inRange(index) && items.get(index) instanceof StringTag string ? string.getAsString() : "";
    }

    private boolean inRange(int index) {
        return index >= 0 && index < items.size();
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag tag : items) {
            copy.add(tag.copy());
        }
        return copy;
    }

    @Override
    public String getAsString() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ListTag other && items.equals(other.items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(items.get(i));
        }
        return sb.append(']').toString();
    }
}
