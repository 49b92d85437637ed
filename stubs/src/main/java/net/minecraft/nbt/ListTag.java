// Stand-in for Minecraft's ListTag: an NBT list of tags (all of one type, as the game keeps them).
package net.minecraft.nbt;

import java.util.*;

public final class ListTag extends ArrayList<Tag> implements Tag {
    public int getElementType() { return isEmpty() ? 0 : get(0).getId(); }

    public CompoundTag getCompound(int index) { return index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag(); }

    public byte getId() { return TAG_LIST; }
}
