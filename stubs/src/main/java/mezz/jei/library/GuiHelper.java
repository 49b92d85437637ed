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
    public static final int ARROW_WIDTH = 24;
    public static final int ARROW_HEIGHT = 17;
    public static final int ITEM_SIZE = 16;
    /** Colour of an arrow's filled part, drawn as a fill over the left of the arrow's area. */
    public static final int FILL_COLOR = 0xFFFFFFFF;

    /** One draw of one of this helper's drawables; {@code fill} is 0..1 for arrows, 1 otherwise. */
    public record DrawCall(String kind, int x, int y, int width, int height, ItemStack stack, double fill) {
    }

    private final List<DrawCall> drawLog = new ArrayList<>();
    private LongSupplier clockTicks;

    /** @param clockTicks the host's current time in ticks, read when an arrow draws. */
    public GuiHelper(LongSupplier clockTicks) {
        this.clockTicks = clockTicks;
    }

    public void setClock(LongSupplier clockTicks) {
        this.clockTicks = clockTicks;
    }

    public List<DrawCall> drawLog() {
        return drawLog;
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Blank(width, height);
    }

    @Override
    public IDrawable createDrawableItemLike(ItemLike item) {
        return new ItemIcon(new ItemStack(item));
    }

    @Override
    public IDrawable createAnimatedRecipeArrow(int ticksPerCycle) {
        return new Arrow(ticksPerCycle);
    }

    /** Draws nothing; only takes up space. */
    public final class Blank implements IDrawableStatic {
        private final int width;
        private final int height;

        Blank(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void draw(GuiGraphics guiGraphics, int x, int y) {
            drawLog.add(new DrawCall("blank", x, y, width, height, ItemStack.EMPTY, 1.0));
        }
    }

    /** An item drawn at icon size. */
    public final class ItemIcon implements IDrawable {
        private final ItemStack stack;

        ItemIcon(ItemStack stack) {
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public int getWidth() {
            return ITEM_SIZE;
        }

        public int getHeight() {
            return ITEM_SIZE;
        }

        public void draw(GuiGraphics guiGraphics, int x, int y) {
            guiGraphics.renderItem(stack, x, y);
            drawLog.add(new DrawCall("item", x, y, ITEM_SIZE, ITEM_SIZE, stack, 1.0));
        }
    }

    /** An arrow whose filled part grows from empty to full over each cycle of the host's clock. */
    public final class Arrow implements IDrawable {
        private final int ticksPerCycle;

        Arrow(int ticksPerCycle) {
            this.ticksPerCycle = ticksPerCycle;
        }

        /** The filled fraction at a time; a cycle of 0 or less shows a full arrow. */
        public double fillAt(long ticks) {
            return ticksPerCycle <= 0 ? 1.0 : Math.floorMod(ticks, (long) ticksPerCycle) / (double) ticksPerCycle;
        }

        public int getWidth() {
            return ARROW_WIDTH;
        }

        public int getHeight() {
            return ARROW_HEIGHT;
        }

        public void draw(GuiGraphics guiGraphics, int x, int y) {
            double fill = fillAt(clockTicks.getAsLong());
            int filledWidth = (int) (ARROW_WIDTH * fill);
            if (filledWidth > 0) {
                guiGraphics.fill(x, y, x + filledWidth, y + ARROW_HEIGHT, FILL_COLOR);
            }
            drawLog.add(new DrawCall("arrow", x, y, ARROW_WIDTH, ARROW_HEIGHT, ItemStack.EMPTY, fill));
        }
    }
}
