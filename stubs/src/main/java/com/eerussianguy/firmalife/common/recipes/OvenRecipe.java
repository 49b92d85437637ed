// Stand-in for Firmalife's OvenRecipe: an item bakes into its result after a time at a temperature.
package com.eerussianguy.firmalife.common.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.recipes.ItemRecipe;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

/**
 * JSON (type firmalife:oven): ingredient, result_item, duration in ticks and temperature in °C.
 */
public class OvenRecipe extends ItemRecipe {
    public static final MapCodec<OvenRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.fieldOf("result_item").forGetter(ItemRecipe::getOutputItem),
        Codec.INT.fieldOf("duration").forGetter(OvenRecipe::getDuration),
        Codec.FLOAT.fieldOf("temperature").forGetter(OvenRecipe::getTemperature)
    ).apply(instance, OvenRecipe::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, OvenRecipe> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem,
        ByteBufCodecs.INT, OvenRecipe::getDuration,
        ByteBufCodecs.FLOAT, OvenRecipe::getTemperature,
        OvenRecipe::new
    );

    private final int duration;
    private final float temperature;

    public OvenRecipe(Ingredient ingredient, ItemStackProvider result, int duration, float temperature) {
        super(ingredient, result);
        this.duration = duration;
        this.temperature = temperature;
    }

    /**
     * The first loaded oven recipe that matches the stack, or null.
     */
    @Nullable
    public static OvenRecipe getRecipe(ItemStack stack) {
        return getRecipe(FLRecipeTypes.OVEN.get(), stack);
    }

    /**
     * The ingredient accepts it and, for food, it is not rotten.
     */
    @Override
    public boolean matches(ItemStack stack) {
        return ingredient.test(stack) && !FoodCapability.isRotten(stack);
    }

    public int getDuration() {
        return duration;
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * The baked result, carrying the input's food data.
     */
    public ItemStack assembleItem(ItemStack input) {
        return FoodCapability.updateFoodFromPrevious(input, outputItem.getSingleStack(input));
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return FLRecipeSerializers.OVEN.get();
    }

    @Override
    public RecipeType<?> getType() {
        return FLRecipeTypes.OVEN.get();
    }
}
