// Stand-in for JEI's RecipeIngredientRole: whether a laid-out slot is an input or an output.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT }
