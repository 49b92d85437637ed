// Stand-in for Minecraft's Ingredient: an item or item-tag test, read from JSON and moved to clients as its item list.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());

    public static final Codec<Ingredient> CODEC = new Codec<>() {
        @Override
        public DataResult<Ingredient> parse(JsonElement json) {
            List<Item> items = new ArrayList<>();
            List<TagKey<Item>> tags = new ArrayList<>();
            List<JsonElement> entries = new ArrayList<>();
            if (json.isJsonArray()) {
                json.getAsJsonArray().forEach(entries::add);
            } else {
                entries.add(json);
            }
            for (JsonElement entry : entries) {
                if (!entry.isJsonObject()) {
                    return DataResult.error(() -> "Ingredient entry is not an object: " + entry);
                }
                JsonObject object = entry.getAsJsonObject();
                if (object.has("item")) {
                    ResourceLocation id = ResourceLocation.tryParse(object.get("item").getAsString());
                    Item item = BuiltInRegistries.ITEM.get(id);
                    if (item == null) {
                        return DataResult.error(() -> "Unknown item " + object.get("item"));
                    }
                    items.add(item);
                } else if (object.has("tag")) {
                    tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
                } else {
                    return DataResult.error(() -> "Ingredient entry needs an item or a tag: " + object);
                }
            }
            return DataResult.success(new Ingredient(items, tags));
        }

        @Override
        public DataResult<JsonElement> encodeStart(Ingredient ingredient) {
            JsonArray array = new JsonArray();
            for (Item item : ingredient.items) {
                JsonObject object = new JsonObject();
                object.addProperty("item", String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
                array.add(object);
            }
            for (TagKey<Item> tag : ingredient.tags) {
                JsonObject object = new JsonObject();
                object.addProperty("tag", tag.location().toString());
                array.add(object);
            }
            return DataResult.success(array.size() == 1 ? array.get(0) : array);
        }
    };

    /**
     * Sends the resolved items, as the game sends an ingredient's contents rather than its tags.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Ingredient decode(RegistryFriendlyByteBuf buffer) {
            int size = buffer.readVarInt();
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                items.add(BuiltInRegistries.ITEM.get(buffer.readResourceLocation()));
            }
            return new Ingredient(items, List.of());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, Ingredient ingredient) {
            Set<Item> items = ingredient.resolveItems();
            buffer.writeVarInt(items.size());
            for (Item item : items) {
                buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item));
            }
        }
    };

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = List.copyOf(items);
        this.tags = List.copyOf(tags);
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.asItem());
        }
        return new Ingredient(list, List.of());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), List.of(tag));
    }

    private Set<Item> resolveItems() {
        Set<Item> result = new LinkedHashSet<>(items);
        for (TagKey<Item> tag : tags) {
            for (ResourceLocation id : tag.members()) {
                Item item = BuiltInRegistries.ITEM.get(id);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public ItemStack[] getItems() {
        return resolveItems().stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && resolveItems().contains(stack.getItem());
    }

    public boolean isEmpty() {
        return items.isEmpty() && tags.isEmpty();
    }
}
