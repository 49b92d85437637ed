// Stand-in for Firmalife's OvenRecipe: an item bakes into its result after a time at a temperature.
package com.eerussianguy.firmalife.common.recipes;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.dries007.tfc.common.component.food.*;
import net.dries007.tfc.common.recipes.*;
import net.dries007.tfc.common.recipes.outputs.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class OvenRecipe extends ItemRecipe {
    public static final MapCodec<OvenRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.fieldOf("result_item").forGetter(ItemRecipe::getOutputItem),
        Codec.INT.fieldOf("duration").forGetter(OvenRecipe::getDuration),
        Codec.FLOAT.fieldOf("temperature").forGetter(OvenRecipe::getTemperature)
    ).apply(instance, OvenRecipe::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, OvenRecipe> STREAM_CODEC = StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem, ByteBufCodecs.INT, OvenRecipe::getDuration, ByteBufCodecs.FLOAT, OvenRecipe::getTemperature, OvenRecipe::new);
    public static final RecipeType<OvenRecipe> TYPE = RecipeType.simple(ResourceLocation.parse("firmalife:oven"));
    public static final RecipeSerializer<OvenRecipe> SERIALIZER = new RecipeSerializerImpl<>(CODEC, STREAM_CODEC);

    private final int duration;
    private final float temperature;

    public OvenRecipe(Ingredient ingredient, ItemStackProvider result, int duration, float temperature) {
        super(ingredient, result);
        this.duration = duration;
        this.temperature = temperature;
    }

    public static OvenRecipe getRecipe(ItemStack stack) { return getRecipe(TYPE, stack); }

    public boolean matches(ItemStack stack) { return ingredient.test(stack) && !FoodCapability.isRotten(stack); }

    public int getDuration() { return duration; }

    public float getTemperature() { return temperature; }

    public RecipeSerializer<?> getSerializer() { return SERIALIZER; }

    public RecipeType<?> getType() { return TYPE; }
}
