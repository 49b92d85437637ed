// Stand-in for TFC's HeatingRecipe: an item turns into its result once heated enough.
package net.dries007.tfc.common.recipes;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.dries007.tfc.common.recipes.outputs.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class HeatingRecipe extends ItemRecipe {
    /**
     * This codec reads only ingredient, result_item and temperature, and result_item is required.
     * TFC's heating recipes can also give a fluid result, and their item result is optional.
     */
    public static final MapCodec<HeatingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.fieldOf("result_item").forGetter(ItemRecipe::getOutputItem),
        Codec.FLOAT.fieldOf("temperature").forGetter(HeatingRecipe::getTemperature)
    ).apply(instance, HeatingRecipe::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, HeatingRecipe> STREAM_CODEC = StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem, ByteBufCodecs.FLOAT, HeatingRecipe::getTemperature, HeatingRecipe::new);
    public static final RecipeType<HeatingRecipe> TYPE = RecipeType.simple(ResourceLocation.parse("tfc:heating"));
    public static final RecipeSerializer<HeatingRecipe> SERIALIZER = new RecipeSerializerImpl<>(CODEC, STREAM_CODEC);

    private final float temperature;

    public HeatingRecipe(Ingredient ingredient, ItemStackProvider result, float temperature) {
        super(ingredient, result);
        this.temperature = temperature;
    }

    public static HeatingRecipe getRecipe(ItemStack stack) { return getRecipe(TYPE, stack); }

    public float getTemperature() { return temperature; }

    public RecipeSerializer<?> getSerializer() { return SERIALIZER; }

    public RecipeType<?> getType() { return TYPE; }
}
