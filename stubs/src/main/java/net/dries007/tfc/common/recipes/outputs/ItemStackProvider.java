// Stand-in for TFC's ItemStackProvider: a recipe output: a fixed item or a copy of the input.
package net.dries007.tfc.common.recipes.outputs;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record ItemStackProvider(String item, boolean copy) {
    /**
     * Reads only an item id or a top-level copy_input flag. TFC's provider takes a stack plus a
     * list of modifiers, and copy_input is one of those modifiers.
     */
    public static final Codec<ItemStackProvider> CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        return DataResult.success(object.has("copy_input") && object.get("copy_input").getAsBoolean() ? copyInput() : new ItemStackProvider(object.get("item").getAsString(), false));
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackProvider> STREAM_CODEC = StreamCodec.of(
        (buffer, provider) -> buffer.writeUtf(provider.item).writeBoolean(provider.copy), buffer -> new ItemStackProvider(buffer.readUtf(), buffer.readBoolean()));

    public static ItemStackProvider copyInput() { return new ItemStackProvider("", true); }

    public ItemStack getSingleStack(ItemStack input) { return copy ? input.copyWithCount(1) : new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item))); }
}
