// Stand-in for Firmalife's SmokingRecipe: fresh food with the required traits (e.g. brined) comes out smoked.
package com.eerussianguy.firmalife.common.recipes;

import com.eerussianguy.firmalife.common.items.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.dries007.tfc.common.component.food.*;
import net.dries007.tfc.common.recipes.*;
import net.dries007.tfc.common.recipes.outputs.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class SmokingRecipe extends ItemRecipe {
    public static final MapCodec<SmokingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        ItemStackProvider.CODEC.optionalFieldOf("result_item", ItemStackProvider.copyInput()).forGetter(ItemRecipe::getOutputItem),
        Codec.STRING.listOf().optionalFieldOf("required_traits", List.of()).forGetter(recipe -> recipe.requiredTraits)
    ).apply(instance, SmokingRecipe::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, SmokingRecipe> STREAM_CODEC = StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, ItemRecipe::getIngredient,
        ItemStackProvider.STREAM_CODEC, ItemRecipe::getOutputItem, ByteBufCodecs.listOf(ByteBufCodecs.STRING_UTF8), recipe -> recipe.requiredTraits, SmokingRecipe::new);
    public static final RecipeType<SmokingRecipe> TYPE = RecipeType.simple(ResourceLocation.parse("firmalife:smoking"));
    public static final RecipeSerializer<SmokingRecipe> SERIALIZER = new RecipeSerializerImpl<>(CODEC, STREAM_CODEC);

    private final List<String> requiredTraits;

    public SmokingRecipe(Ingredient ingredient, ItemStackProvider result, List<String> requiredTraits) {
        super(ingredient, result);
        this.requiredTraits = requiredTraits;
    }

    public static SmokingRecipe getRecipe(ItemStack stack) { return getRecipe(TYPE, stack); }

    public boolean matches(ItemStack stack) {
        IFood food = FoodCapability.get(stack);
        return ingredient.test(stack) && food != null && !food.isRotten() && !food.getTraits().contains(FLFoodTraits.SMOKED.value())
            && requiredTraits.stream().allMatch(id -> food.getTraits().contains(FoodTraits.REGISTRY.get(ResourceLocation.parse(id))));
    }

    public ItemStack assemble(ItemStack input) { return FoodCapability.applyTrait(super.assemble(input), FLFoodTraits.SMOKED); }

    public RecipeSerializer<?> getSerializer() { return SERIALIZER; }

    public RecipeType<?> getType() { return TYPE; }
}
