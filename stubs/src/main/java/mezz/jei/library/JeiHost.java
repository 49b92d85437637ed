// Stand-in for JEI's runtime: runs plugins phase by phase as JEI does and keeps their categories, recipes and catalysts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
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

import org.jetbrains.annotations.Nullable;

public final class JeiHost {
    private final GuiHelper guiHelper;
    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();

    /** A host whose animations follow the wall clock, at 20 ticks a second. */
    public JeiHost() {
        this(() -> System.currentTimeMillis() / 50L);
    }

    /** @param clockTicks the current time in ticks that animated drawables read when drawn. */
    public JeiHost(LongSupplier clockTicks) {
        this.guiHelper = new GuiHelper(clockTicks);
    }

    /**
     * Loads plugins as JEI does: every plugin's categories, then every plugin's recipes, then every
     * plugin's catalysts. Recipes and catalysts for a type with no category are refused.
     */
    public JeiHost load(IModPlugin... plugins) {
        for (IModPlugin plugin : plugins) {
            if (!plugin.getClass().isAnnotationPresent(JeiPlugin.class)) {
                throw new IllegalArgumentException(plugin.getClass().getName() + " is not annotated @JeiPlugin");
            }
        }
        Registrar registrar = new Registrar();
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(registrar);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(registrar);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(registrar);
        }
        return this;
    }

    private final class Registrar implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory<?>... added) {
            for (IRecipeCategory<?> category : added) {
                if (categories.putIfAbsent(category.getRecipeType().getUid(), category) != null) {
                    throw new IllegalStateException("Duplicate recipe category " + category.getRecipeType());
                }
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return () -> guiHelper;
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
            requireCategory(recipeType);
            for (T recipe : added) {
                if (!recipeType.getRecipeClass().isInstance(recipe)) {
                    throw new IllegalArgumentException(recipe + " is not a " + recipeType.getRecipeClass().getName());
                }
            }
            recipes.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).addAll(added);
        }

        @Override
        public void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... recipeTypes) {
            for (RecipeType<?> recipeType : recipeTypes) {
                requireCategory(recipeType);
                catalysts.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).add(new ItemStack(catalyst));
            }
        }
    }

    public GuiHelper guiHelper() {
        return guiHelper;
    }

    /** The registered categories, by recipe type uid, in registration order. */
    public Map<ResourceLocation, IRecipeCategory<?>> categories() {
        return Collections.unmodifiableMap(categories);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> IRecipeCategory<T> category(RecipeType<T> recipeType) {
        IRecipeCategory<?> category = categories.get(recipeType.getUid());
        return category != null && category.getRecipeType().equals(recipeType) ? (IRecipeCategory<T>) category : null;
    }

    private <T> IRecipeCategory<T> requireCategory(RecipeType<T> recipeType) {
        IRecipeCategory<T> category = category(recipeType);
        if (category == null) {
            throw new IllegalStateException("No recipe category registered for " + recipeType);
        }
        return category;
    }

    /** The recipes added under a type, in the order added; empty when none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> recipeType) {
        return (List<T>) Collections.unmodifiableList(recipes.getOrDefault(recipeType.getUid(), List.of()));
    }

    public List<ItemStack> catalysts(RecipeType<?> recipeType) {
        return Collections.unmodifiableList(catalysts.getOrDefault(recipeType.getUid(), List.of()));
    }

    /** Lays out one recipe as JEI does when it shows it, with no focus. */
    public <T> RecipeLayout layout(RecipeType<T> recipeType, T recipe) {
        RecipeLayout layout = new RecipeLayout();
        requireCategory(recipeType).setRecipe(layout, recipe, IFocusGroup.EMPTY);
        return layout;
    }

    /**
     * Shows one recipe: lays it out, draws the category's background at 0,0, then lets the category
     * draw over it. Returns the draws this host's drawables made meanwhile.
     */
    public <T> List<GuiHelper.DrawCall> draw(RecipeType<T> recipeType, T recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        IRecipeCategory<T> category = requireCategory(recipeType);
        RecipeLayout layout = layout(recipeType, recipe);
        int start = guiHelper.drawLog().size();
        if (category.getBackground() != null) {
            category.getBackground().draw(guiGraphics, 0, 0);
        }
        category.draw(recipe, layout, guiGraphics, mouseX, mouseY);
        return List.copyOf(guiHelper.drawLog().subList(start, guiHelper.drawLog().size()));
    }
}
