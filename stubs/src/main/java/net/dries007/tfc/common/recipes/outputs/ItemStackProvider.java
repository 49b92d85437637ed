// Stand-in for TFC's ItemStackProvider: a recipe output: a fixed item or a copy of the input.
package net.dries007.tfc.common.recipes.outputs;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** JSON: {"item": "tfc:food/cooked_beef"} or {"copy_input": true}. */
public record ItemStackProvider(String item, boolean copy) {
    public static final Codec<ItemStackProvider> CODEC = new Codec<>() {
        public DataResult<ItemStackProvider> parse(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            return DataResult.success(object.has("copy_input") && object.get("copy_input").getAsBoolean() ? copyInput() : new ItemStackProvider(object.get("item").getAsString(), false));
        }

        public DataResult<JsonElement> encodeStart(ItemStackProvider provider) {
            JsonObject object = new JsonObject();
            if (provider.copy) object.addProperty("copy_input", true);
            else object.addProperty("item", provider.item);
            return DataResult.success(object);
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackProvider> STREAM_CODEC = StreamCodec.of(
        (buffer, provider) -> buffer.writeUtf(provider.item).writeBoolean(provider.copy), buffer -> new ItemStackProvider(buffer.readUtf(), buffer.readBoolean()));

    public static ItemStackProvider copyInput() { return new ItemStackProvider("", true); }

    public ItemStack getSingleStack(ItemStack input) { return copy ? input.copyWithCount(1) : new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item))); }
}
