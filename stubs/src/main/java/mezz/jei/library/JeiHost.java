// Stand-in for JEI's runtime: runs plugins phase by phase as JEI does and keeps their categories, recipes and catalysts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    private final GuiHelper guiHelper;
    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();

    /** A host whose animations follow the wall clock, at 20 ticks a second. */
    public JeiHost() {
        this(() -> System.currentTimeMillis() / 50L);
    }

    /** clockTicks: the current time in ticks that animated drawables read when drawn. */
    public JeiHost(LongSupplier clockTicks) {
        this.guiHelper = new GuiHelper(clockTicks);
    }

    /** Loads plugins as JEI does: every plugin's categories, then every plugin's recipes, then every plugin's catalysts. */
    public JeiHost load(IModPlugin... plugins) {
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(this);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(this);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(this);
        }
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            categories.put(category.getRecipeType().getUid(), category);
        }
    }

    public IJeiHelpers getJeiHelpers() {
        return () -> guiHelper;
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).addAll(added);
    }

    public void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) {
            catalysts.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).add(new ItemStack(catalyst));
        }
    }

    /** The registered categories, by recipe type uid, in registration order. */
    public Map<ResourceLocation, IRecipeCategory<?>> categories() {
        return categories;
    }

    /** The category registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> recipeType) {
        IRecipeCategory<?> category = categories.get(recipeType.getUid());
        return category != null && category.getRecipeType().equals(recipeType) ? (IRecipeCategory<T>) category : null;
    }

    /** The recipes added under a type, in the order added; empty when none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> recipeType) {
        return (List<T>) recipes.getOrDefault(recipeType.getUid(), List.of());
    }

    public List<ItemStack> catalysts(RecipeType<?> recipeType) {
        return catalysts.getOrDefault(recipeType.getUid(), List.of());
    }

    /** Lays out one recipe as JEI does when it shows it, with no focus. */
    public <T> RecipeLayout layout(RecipeType<T> recipeType, T recipe) {
        RecipeLayout layout = new RecipeLayout();
        category(recipeType).setRecipe(layout, recipe, IFocusGroup.EMPTY);
        return layout;
    }

    /** Shows one recipe: lays it out, draws the category's background at 0,0, lets the category draw over it; returns the draws this host's drawables made meanwhile. */
    public <T> List<GuiHelper.DrawCall> draw(RecipeType<T> recipeType, T recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        IRecipeCategory<T> category = category(recipeType);
        RecipeLayout layout = layout(recipeType, recipe);
        int start = guiHelper.drawLog.size();
        category.getBackground().draw(guiGraphics, 0, 0);
        category.draw(recipe, layout, guiGraphics, mouseX, mouseY);
        return List.copyOf(guiHelper.drawLog.subList(start, guiHelper.drawLog.size()));
    }
}
