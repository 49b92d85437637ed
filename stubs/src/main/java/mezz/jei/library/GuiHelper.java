// Stand-in for JEI's GUI helper implementation: makes blank, item and animated arrow drawables.
package mezz.jei.library;

import java.util.function.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class GuiHelper implements IGuiHelper {
    private final LongSupplier clockTicks;

    GuiHelper(LongSupplier clockTicks) { this.clockTicks = clockTicks; }

    public IDrawableStatic createBlankDrawable(int width, int height) { return new Drawable(this, "blank", width, height, ItemStack.EMPTY, 0); }

    public IDrawable createDrawableItemLike(ItemLike item) { return new Drawable(this, "item", 16, 16, new ItemStack(item), 0); }

    public IDrawable createAnimatedRecipeArrow(int ticksPerCycle) { return new Drawable(this, "arrow", 24, 17, ItemStack.EMPTY, ticksPerCycle); }

    private record Drawable(GuiHelper host, String kind, int getWidth, int getHeight, ItemStack stack, int ticksPerCycle) implements IDrawableStatic {
        public void draw(GuiGraphics guiGraphics, int x, int y) {
            if (kind.equals("item")) {
                guiGraphics.renderItem(stack, x, y);
            } else if (kind.equals("arrow")) {
                // Draws a white fill widening with the clock per cycle, not JEI's textured arrow;
                // a cycle of zero or less fills it fully.
                double fill = ticksPerCycle <= 0 ? 1.0 : Math.floorMod(host.clockTicks.getAsLong(), (long) ticksPerCycle) / (double) ticksPerCycle;
                if ((int) (getWidth * fill) > 0) guiGraphics.fill(x, y, x + (int) (getWidth * fill), y + getHeight, 0xFFFFFFFF);
            }
        }
    }
}
