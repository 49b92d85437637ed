// Stand-in for Minecraft's DataComponentType: a typed key for data stored on an item stack, with its save form.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;

public final class DataComponentType<T> {
    private static final Map<String, DataComponentType<?>> BY_NAME = new HashMap<>();

    private final String name;
    private final Function<T, Tag> save;
    private final Function<Tag, T> load;

    public DataComponentType(String name, Function<T, Tag> save, Function<Tag, T> load) {
        this.name = name;
        this.save = save;
        this.load = load;
        BY_NAME.put(name, this);
    }

    public static DataComponentType<?> byName(String name) { return BY_NAME.get(name); }

    public String name() { return name; }

    public Tag save(T value) { return save.apply(value); }

    public T load(Tag tag) { return load.apply(tag); }

    public String toString() { return name; }
}
