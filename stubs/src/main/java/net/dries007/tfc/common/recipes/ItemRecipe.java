// Stand-in for TFC's ItemRecipe: a recipe from one item (an ingredient) to an output made by an ItemStackProvider.
package net.dries007.tfc.common.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public abstract class ItemRecipe implements Recipe<RecipeInput> {
    protected final Ingredient ingredient;
    protected final ItemStackProvider outputItem;

    protected ItemRecipe(Ingredient ingredient, ItemStackProvider outputItem) {
        this.ingredient = ingredient;
        this.outputItem = outputItem;
    }

    /**
     * The first recipe of the type, among the running server's recipes, that matches the stack.
     */
    @Nullable
    protected static <R extends ItemRecipe> R getRecipe(RecipeType<R> type, ItemStack stack) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null && !stack.isEmpty()) {
            for (RecipeHolder<R> holder : server.getRecipeManager().getAllRecipesFor(type)) {
                if (holder.value().matches(stack)) {
                    return holder.value();
                }
            }
        }
        return null;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public ItemStackProvider getOutputItem() {
        return outputItem;
    }

    public boolean matches(ItemStack stack) {
        return ingredient.test(stack);
    }

    public ItemStack assemble(ItemStack input) {
        return outputItem.getSingleStack(input);
    }

    /**
     * The items the ingredient accepts.
     */
    public Collection<Item> getValidItems() {
        List<Item> items = new ArrayList<>();
        for (ItemStack stack : ingredient.getItems()) {
            items.add(stack.getItem());
        }
        return items;
    }
}
