// Stand-in for JEI's IRecipeSlotsView: the laid-out slots of a recipe being drawn (the host's layout).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
