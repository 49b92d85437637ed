// Stand-in for NeoForge's DeferredHolder: a registry entry that resolves once its registry is filled.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Looks the entry up by registry key and id on every get, throwing NullPointerException while the
 * registry or the entry is absent.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Registry<R> registry = Registry.byKey(registryKey);
        R value = registry == null ? null : registry.get(id);
        if (value == null) throw new NullPointerException("Registry object not present: " + id);
        return (T) value;
    }

    public R value() { return get(); }

    public ResourceLocation getId() { return id; }

    public boolean equals(Object other) {
        return other instanceof DeferredHolder<?, ?> holder && holder.id.equals(id) && holder.registryKey.equals(registryKey);
    }

    public int hashCode() { return id.hashCode(); }

    public String toString() { return "DeferredHolder{" + id + "}"; }
}
