// Stand-in for Firmalife's SmokingRecipe: fresh food that has the recipe's required traits (e.g. brined) comes out smoked.
package com.eerussianguy.firmalife.common.recipes;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTrait;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.component.food.IFood;
import net.dries007.tfc.common.recipes.ItemRecipe;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

/**
 * JSON (type firmalife:smoking): ingredient, optional result_item (default: a copy of the input) and
 * optional required_traits, the food trait ids the input must carry (e.g. ["tfc:brined"]).
 */
public class SmokingRecipe extends ItemRecipe {
    private static final Codec<ResourceLocation> ID_CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);

    public static final MapCodec<SmokingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.optionalFieldOf("result_item", ItemStackProvider.copyInput()).forGetter(ItemRecipe::getOutputItem),
        ID_CODEC.listOf().optionalFieldOf("required_traits", List.of()).forGetter(SmokingRecipe::getRequiredTraits)
    ).apply(instance, SmokingRecipe::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, SmokingRecipe> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem,
        ByteBufCodecs.listOf(ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString)), SmokingRecipe::getRequiredTraits,
        SmokingRecipe::new
    );

    private final List<ResourceLocation> requiredTraits;

    public SmokingRecipe(Ingredient ingredient, ItemStackProvider result, List<ResourceLocation> requiredTraits) {
        super(ingredient, result);
        this.requiredTraits = List.copyOf(requiredTraits);
    }

    /**
     * The first loaded smoking recipe that matches the stack, or null.
     */
    @Nullable
    public static SmokingRecipe getRecipe(ItemStack stack) {
        return getRecipe(FLRecipeTypes.SMOKING.get(), stack);
    }

    public List<ResourceLocation> getRequiredTraits() {
        return requiredTraits;
    }

    /**
     * Food the ingredient accepts, not rotten, not smoked yet, and carrying every required trait.
     */
    @Override
    public boolean matches(ItemStack stack) {
        IFood food = FoodCapability.get(stack);
        if (!ingredient.test(stack) || food == null || food.isRotten() || food.getTraits().contains(FLFoodTraits.SMOKED.value())) {
            return false;
        }
        for (ResourceLocation id : requiredTraits) {
            FoodTrait trait = FoodTraits.REGISTRY.get(id);
            if (trait == null || !food.getTraits().contains(trait)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result with the input's food data and the smoked trait added.
     */
    @Override
    public ItemStack assemble(ItemStack input) {
        ItemStack result = FoodCapability.updateFoodFromPrevious(input, outputItem.getSingleStack(input));
        return FoodCapability.applyTrait(result, FLFoodTraits.SMOKED);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return FLRecipeSerializers.SMOKING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return FLRecipeTypes.SMOKING.get();
    }
}
