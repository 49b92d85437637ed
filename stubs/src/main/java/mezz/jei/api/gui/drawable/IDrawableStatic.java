// Stand-in for JEI's IDrawableStatic: a drawable that does not change over time.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {}
