// Stand-in for JEI's GUI helper implementation: makes blank, item and arrow drawables and keeps a log of what they drew.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class GuiHelper implements IGuiHelper {
    /** One draw of one of this helper's drawables; fill is 0..1 for arrows, 1 otherwise. */
    public record DrawCall(String kind, int x, int y, int width, int height, ItemStack stack, double fill) {
    }

    final List<DrawCall> drawLog = new ArrayList<>();
    private final LongSupplier clockTicks;

    /** clockTicks: the host's current time in ticks, read when an arrow draws. */
    GuiHelper(LongSupplier clockTicks) {
        this.clockTicks = clockTicks;
    }

    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(this, "blank", width, height, ItemStack.EMPTY, 0);
    }

    public IDrawable createDrawableItemLike(ItemLike item) {
        return new Drawable(this, "item", 16, 16, new ItemStack(item), 0);
    }

    public IDrawable createAnimatedRecipeArrow(int ticksPerCycle) {
        return new Drawable(this, "arrow", 24, 17, ItemStack.EMPTY, ticksPerCycle);
    }

    /** A blank draws nothing; an item draws at icon size; an arrow fills a white bar from the left over each cycle of the clock (a cycle of 0 or less shows it full). */
    private record Drawable(GuiHelper host, String kind, int getWidth, int getHeight, ItemStack stack, int ticksPerCycle) implements IDrawableStatic {
        public void draw(GuiGraphics guiGraphics, int x, int y) {
            double fill = 1.0;
            if (kind.equals("item")) {
                guiGraphics.renderItem(stack, x, y);
            } else if (kind.equals("arrow")) {
                fill = ticksPerCycle <= 0 ? 1.0 : Math.floorMod(host.clockTicks.getAsLong(), (long) ticksPerCycle) / (double) ticksPerCycle;
                if ((int) (getWidth * fill) > 0) {
                    guiGraphics.fill(x, y, x + (int) (getWidth * fill), y + getHeight, 0xFFFFFFFF);
                }
            }
            host.drawLog.add(new DrawCall(kind, x, y, getWidth, getHeight, stack, fill));
        }
    }
}
