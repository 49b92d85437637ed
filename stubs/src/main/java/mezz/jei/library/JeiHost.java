// Stand-in for JEI's runtime: runs plugins phase by phase as JEI does and keeps their categories, recipes and catalysts.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    private final GuiHelper guiHelper = new GuiHelper(() -> System.currentTimeMillis() / 50L);
    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();

    /**
     * Only three plugin phases run here, whereas JEI also calls the others, such as
     * registerItemSubtypes and registerGuiHandlers, and then onRuntimeAvailable.
     */
    public JeiHost load(IModPlugin... plugins) {
        for (IModPlugin plugin : plugins) plugin.registerCategories(this);
        for (IModPlugin plugin : plugins) plugin.registerRecipes(this);
        for (IModPlugin plugin : plugins) plugin.registerRecipeCatalysts(this);
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType().getUid(), category);
    }

    public IJeiHelpers getJeiHelpers() { return () -> guiHelper; }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).addAll(added);
    }

    public void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) {
            catalysts.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).add(new ItemStack(catalyst));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> recipeType) {
        IRecipeCategory<?> category = categories.get(recipeType.getUid());
        return category != null && category.getRecipeType().equals(recipeType) ? (IRecipeCategory<T>) category : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> recipeType) { return (List<T>) recipes.getOrDefault(recipeType.getUid(), List.of()); }

    public List<ItemStack> catalysts(RecipeType<?> recipeType) { return catalysts.getOrDefault(recipeType.getUid(), List.of()); }

    public <T> RecipeLayout layout(RecipeType<T> recipeType, T recipe) {
        RecipeLayout layout = new RecipeLayout();
        category(recipeType).setRecipe(layout, recipe, IFocusGroup.EMPTY);
        return layout;
    }
}
