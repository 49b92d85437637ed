// Stand-in for Minecraft's Registry: an ordered id-to-value map with holders, filled during registration.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();

    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ROOT.put(key.location(), this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ROOT.get(key.location()); }

    public static List<Registry<?>> roots() { return List.copyOf(ROOT.values()); }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.registerValue(id, value);
        return value;
    }

    @SuppressWarnings("unchecked")
    private void registerValue(ResourceLocation id, Object value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, (T) value);
        byValue.put((T) value, id);
    }

    public ResourceKey<Registry<T>> key() { return key; }

    public T get(ResourceLocation id) { return id == null ? null : byId.get(id); }

    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Holder<T> wrapAsHolder(T value) { return Holder.direct(value); }

    public Iterator<T> iterator() { return byId.values().iterator(); }
}
