// Stand-in for JEI's IGuiHelper: makes the drawables a category uses (blank area, item icon, animated arrow).
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;

import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
    IDrawableStatic createBlankDrawable(int width, int height);

    IDrawable createDrawableItemLike(ItemLike item);

    /** An arrow that fills from empty to full once every ticksPerCycle ticks. */
    IDrawable createAnimatedRecipeArrow(int ticksPerCycle);
}
