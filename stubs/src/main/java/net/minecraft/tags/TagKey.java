// Stand-in for Minecraft's TagKey: a named tag of a registry, with its members bound from data-pack tag files.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public void bind(Set<ResourceLocation> ids) { MEMBERS.computeIfAbsent(this, key -> new LinkedHashSet<>()).addAll(ids); }

    public Set<ResourceLocation> members() { return MEMBERS.getOrDefault(this, Set.of()); }
}
