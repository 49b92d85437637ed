// Stand-in for TFC's ItemRecipe: a recipe from one ingredient to an ItemStackProvider's output.
package net.dries007.tfc.common.recipes;

import java.util.*;
import net.dries007.tfc.common.component.food.*;
import net.dries007.tfc.common.recipes.outputs.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.server.*;

public abstract class ItemRecipe implements Recipe<RecipeInput> {
    protected final Ingredient ingredient;
    protected final ItemStackProvider outputItem;

    protected ItemRecipe(Ingredient ingredient, ItemStackProvider outputItem) {
        this.ingredient = ingredient;
        this.outputItem = outputItem;
    }

    protected static <R extends ItemRecipe> R getRecipe(RecipeType<R> type, ItemStack stack) {
        return ServerLifecycleHooks.getCurrentServer() == null || stack.isEmpty() ? null : ServerLifecycleHooks.getCurrentServer().getRecipeManager()
            .getAllRecipesFor(type).stream().map(RecipeHolder::value).filter(recipe -> recipe.matches(stack)).findFirst().orElse(null);
    }

    public Ingredient getIngredient() { return ingredient; }

    public ItemStackProvider getOutputItem() { return outputItem; }

    public boolean matches(ItemStack stack) { return ingredient.test(stack); }

    public ItemStack assemble(ItemStack input) { return FoodCapability.updateFoodFromPrevious(input, outputItem.getSingleStack(input)); }

    public ItemStack assembleItem(ItemStack input) { return assemble(input); }

    public Collection<Item> getValidItems() { return Arrays.stream(ingredient.getItems()).map(ItemStack::getItem).toList(); }
}
