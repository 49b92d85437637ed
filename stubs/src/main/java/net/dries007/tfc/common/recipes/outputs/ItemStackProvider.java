// Stand-in for TFC's ItemStackProvider: a recipe output that is either a fixed stack or a copy of the input.
package net.dries007.tfc.common.recipes.outputs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * JSON: {"item": "tfc:food/cooked_beef", "count": 1} for a fixed stack, {"copy_input": true} for a
 * copy of the input.
 */
public final class ItemStackProvider {
    public static final Codec<ItemStackProvider> CODEC = new Codec<>() {
        @Override
        public DataResult<ItemStackProvider> parse(JsonElement json) {
            if (json == null || !json.isJsonObject()) {
                return DataResult.error(() -> "Item stack provider is not an object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            if (object.has("copy_input") && object.get("copy_input").getAsBoolean()) {
                return DataResult.success(copyInput());
            }
            if (!object.has("item")) {
                return DataResult.error(() -> "Item stack provider needs an item or copy_input: " + object);
            }
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(object.get("item").getAsString()));
            if (item == null) {
                return DataResult.error(() -> "Unknown item " + object.get("item"));
            }
            int count = object.has("count") ? object.get("count").getAsInt() : 1;
            return DataResult.success(of(new ItemStack(item, count)));
        }

        @Override
        public DataResult<JsonElement> encodeStart(ItemStackProvider provider) {
            JsonObject object = new JsonObject();
            if (provider.copyInput) {
                object.addProperty("copy_input", true);
            } else {
                object.addProperty("item", String.valueOf(BuiltInRegistries.ITEM.getKey(provider.stack.getItem())));
                object.addProperty("count", provider.stack.getCount());
            }
            return DataResult.success(object);
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackProvider> STREAM_CODEC = StreamCodec.of((buffer, provider) -> {
        buffer.writeBoolean(provider.copyInput);
        buffer.writeResourceLocation(BuiltInRegistries.ITEM.getKey(provider.stack.getItem()));
        buffer.writeVarInt(provider.stack.getCount());
    }, buffer -> {
        boolean copy = buffer.readBoolean();
        Item item = BuiltInRegistries.ITEM.get(buffer.readResourceLocation());
        int count = buffer.readVarInt();
        return copy ? copyInput() : of(new ItemStack(item == null ? Items.AIR : item, count));
    });

    private final ItemStack stack;
    private final boolean copyInput;

    private ItemStackProvider(ItemStack stack, boolean copyInput) {
        this.stack = stack;
        this.copyInput = copyInput;
    }

    public static ItemStackProvider copyInput() {
        return new ItemStackProvider(ItemStack.EMPTY, true);
    }

    public static ItemStackProvider of(ItemStack stack) {
        return new ItemStackProvider(stack.copy(), false);
    }

    /**
     * One item of the output for this input: of the fixed stack, or of the input.
     */
    public ItemStack getSingleStack(ItemStack input) {
        return (copyInput ? input : stack).copyWithCount(1);
    }
}
