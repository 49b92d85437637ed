// Stand-in for TFC's SyncableContainerData: menu data built from getter/setter pairs.
package net.dries007.tfc.util;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.inventory.*;

public class SyncableContainerData implements ContainerData {
    private final List<IntSupplier> getters = new ArrayList<>();
    private final List<IntConsumer> setters = new ArrayList<>();

    public SyncableContainerData add(IntSupplier getter, IntConsumer setter) {
        getters.add(getter);
        setters.add(setter);
        return this;
    }

    public int get(int index) { return getters.get(index).getAsInt(); }

    public void set(int index, int value) { setters.get(index).accept(value); }

    public int getCount() { return getters.size(); }
}
