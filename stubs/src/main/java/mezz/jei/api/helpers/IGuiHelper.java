// Stand-in for JEI's IGuiHelper: makes the drawables a category uses (blank area, item icon, animated arrow).
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;
import net.minecraft.world.level.*;

public interface IGuiHelper {
    IDrawableStatic createBlankDrawable(int width, int height);

    IDrawable createDrawableItemLike(ItemLike item);

    IDrawable createAnimatedRecipeArrow(int ticksPerCycle);
}
