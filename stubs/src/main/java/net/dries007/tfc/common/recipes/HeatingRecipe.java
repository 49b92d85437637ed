// Stand-in for TFC's HeatingRecipe: an item turns into its result once heated to the recipe's temperature.
package net.dries007.tfc.common.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.dries007.tfc.common.component.food.FoodCapability;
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
 * JSON (type tfc:heating): ingredient, result_item (an ItemStackProvider) and temperature in °C.
 */
public class HeatingRecipe extends ItemRecipe {
    public static final MapCodec<HeatingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.fieldOf("result_item").forGetter(ItemRecipe::getOutputItem),
        Codec.FLOAT.fieldOf("temperature").forGetter(HeatingRecipe::getTemperature)
    ).apply(instance, HeatingRecipe::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, HeatingRecipe> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem,
        ByteBufCodecs.FLOAT, HeatingRecipe::getTemperature,
        HeatingRecipe::new
    );

    private final float temperature;

    public HeatingRecipe(Ingredient ingredient, ItemStackProvider result, float temperature) {
        super(ingredient, result);
        this.temperature = temperature;
    }

    /**
     * The first loaded heating recipe whose ingredient accepts the stack, or null.
     */
    @Nullable
    public static HeatingRecipe getRecipe(ItemStack stack) {
        return getRecipe(TFCRecipeTypes.HEATING.get(), stack);
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * The result for this input, carrying the input's food data (creation date, traits).
     */
    public ItemStack assembleItem(ItemStack input) {
        ItemStack result = outputItem.getSingleStack(input);
        return FoodCapability.updateFoodFromPrevious(input, result);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return TFCRecipeSerializers.HEATING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return TFCRecipeTypes.HEATING.get();
    }
}
