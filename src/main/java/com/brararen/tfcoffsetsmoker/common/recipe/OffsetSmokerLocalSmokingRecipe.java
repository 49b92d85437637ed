/*
 * Defines a TFC item recipe that applies when the support class accepts a stack for the recipe's
 * ingredient and brined requirement, and builds its result by handing the input to that class. It
 * is read from data through CODEC and sent to clients through STREAM_CODEC. It also exposes a
 * preview input and output for display.
 */
package com.brararen.tfcoffsetsmoker.common.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeSerializers;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;

import java.util.Collection;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.recipes.ItemRecipe;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public final class OffsetSmokerLocalSmokingRecipe extends ItemRecipe {
    /**
     * The JSON fields ingredient and duration are required; requires_brined defaults to false when
     * it is absent.
     */
    public static final MapCodec<OffsetSmokerLocalSmokingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
        Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemRecipe::getIngredient),
        Codec.INT.fieldOf("duration").forGetter(OffsetSmokerLocalSmokingRecipe::durationTicks),
        Codec.BOOL.optionalFieldOf("requires_brined", Boolean.FALSE).forGetter(OffsetSmokerLocalSmokingRecipe::requiresBrined)
    ).apply(instance, OffsetSmokerLocalSmokingRecipe::new));

    /**
     * The pairs follow the constructor order (ingredient, duration, brined flag), and the network
     * always writes the boolean even though the JSON may omit it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OffsetSmokerLocalSmokingRecipe> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC,
        ItemRecipe::getIngredient,
        ByteBufCodecs.INT,
        OffsetSmokerLocalSmokingRecipe::durationTicks,
        ByteBufCodecs.BOOL,
        OffsetSmokerLocalSmokingRecipe::requiresBrined,
        OffsetSmokerLocalSmokingRecipe::new
    );

    /**
     * Duration is stored as given; nothing here rejects zero or negative values.
     */
    private final int durationTicks;
    private final boolean requiresBrined;

    public OffsetSmokerLocalSmokingRecipe(Ingredient ingredient, int durationTicks, boolean requiresBrined) {
        super(ingredient, ItemStackProvider.copyInput());
        this.durationTicks = durationTicks;
        this.requiresBrined = requiresBrined;
    }

    @Override
    public boolean matches(ItemStack stack) {
        // All matching rules, including the brined check, live in the support class; the recipe
        // only supplies its ingredient and flag.
        return OffsetSmokerLocalSmokingSupport.canLocalSmoke(stack, this.ingredient, this.requiresBrined);
    }

    @Override
    public ItemStack assemble(ItemStack stack) {
        return OffsetSmokerLocalSmokingSupport.createAssemblyResult(stack);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.LOCAL_SMOKING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipeTypes.LOCAL_SMOKING.get();
    }

    public int durationTicks() {
        return durationTicks;
    }

    public boolean requiresBrined() {
        return requiresBrined;
    }

    /**
     * The first valid item becomes the preview; an ingredient with no items gives EMPTY.
     */
    public ItemStack displayInput() {
        Collection<Item> validItems = this.getValidItems();
        if (validItems.isEmpty()) {
            return ItemStack.EMPTY;
        }

        ItemStack preview = new ItemStack(validItems.iterator().next());
        // A brined-only recipe would otherwise show an input that fails its own requirement, so
        // food previews get the BRINED trait unless they already have it. Non-food items are shown
        // unchanged.
        if (this.requiresBrined && FoodCapability.has(preview) && !FoodCapability.hasTrait(preview, FoodTraits.BRINED)) {
            preview = FoodCapability.applyTrait(preview, FoodTraits.BRINED);
        }

        return preview;
    }

    public ItemStack displayOutput() {
        ItemStack input = displayInput();
        // An empty preview short-circuits here, so the support class is never asked to build a
        // result from EMPTY.
        return input.isEmpty() ? ItemStack.EMPTY : OffsetSmokerLocalSmokingSupport.createPreviewResult(input);
    }
}
