// Stand-in for Minecraft's Ingredient: an item or item-tag test, read from JSON and moved to clients as its item list.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = json -> {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        List<JsonElement> entries = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(entries::add);
        else entries.add(json);
        for (JsonElement entry : entries) {
            if (!entry.isJsonObject()) return DataResult.error(() -> "Ingredient entry is not an object: " + entry);
            JsonObject object = entry.getAsJsonObject();
            if (object.has("item")) {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(object.get("item").getAsString()));
                if (item == null) return DataResult.error(() -> "Unknown item " + object.get("item"));
                items.add(item);
            } else if (object.has("tag")) {
                tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
            } else {
                return DataResult.error(() -> "Ingredient entry needs an item or a tag: " + object);
            }
        }
        return DataResult.success(new Ingredient(items, tags));
    };

    /**
     * Sends only item ids; Minecraft's contents codec sends the resolved item stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        Set<Item> items = ingredient.resolveItems();
        buffer.writeVarInt(items.size());
        items.forEach(item -> buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item)));
    }, buffer -> {
        List<Item> items = new ArrayList<>();
        for (int i = buffer.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.get(buffer.readResourceLocation()));
        return new Ingredient(items, List.of());
    });

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = List.copyOf(items);
        this.tags = List.copyOf(tags);
    }

    private Set<Item> resolveItems() {
        Set<Item> result = new LinkedHashSet<>(items);
        for (TagKey<Item> tag : tags) {
            for (ResourceLocation id : tag.members()) {
                Item item = BuiltInRegistries.ITEM.get(id);
                if (item != null) result.add(item);
            }
        }
        return result;
    }

    /**
     * Resolves tags on every call, while Minecraft's ingredient resolves them once and caches the
     * stacks.
     */
    public ItemStack[] getItems() { return resolveItems().stream().map(ItemStack::new).toArray(ItemStack[]::new); }

    /**
     * An empty stack never matches here, whereas Minecraft's empty ingredient matches an empty
     * stack.
     */
    public boolean test(ItemStack stack) { return !stack.isEmpty() && resolveItems().contains(stack.getItem()); }
}
