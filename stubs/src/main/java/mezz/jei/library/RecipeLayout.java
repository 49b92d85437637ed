// Stand-in for JEI's recipe layout: records the slots a category places for one recipe, for the host to read back.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;

public final class RecipeLayout implements IRecipeLayoutBuilder, IRecipeSlotsView {
    public enum SlotBackground { NONE, STANDARD, OUTPUT }

    private final List<Slot> slots = new ArrayList<>();

    public IRecipeSlotBuilder addInputSlot(int x, int y) {
        return add(new Slot(RecipeIngredientRole.INPUT, x, y));
    }

    public IRecipeSlotBuilder addOutputSlot(int x, int y) {
        return add(new Slot(RecipeIngredientRole.OUTPUT, x, y));
    }

    private Slot add(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public List<Slot> slots() {
        return slots;
    }

    /** One placed slot: role, position, background, the stacks it cycles through and its name (null if unnamed). */
    public static final class Slot implements IRecipeSlotBuilder {
        private final RecipeIngredientRole role;
        private final int x, y;
        private final List<ItemStack> stacks = new ArrayList<>();
        private SlotBackground background = SlotBackground.NONE;
        private String name;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder setStandardSlotBackground() {
            background = SlotBackground.STANDARD;
            return this;
        }

        public IRecipeSlotBuilder setOutputSlotBackground() {
            background = SlotBackground.OUTPUT;
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        public IRecipeSlotBuilder setSlotName(String name) {
            this.name = name;
            return this;
        }

        public RecipeIngredientRole role() {
            return role;
        }

        public int x() {
            return x;
        }

        public int y() {
            return y;
        }

        public SlotBackground background() {
            return background;
        }

        public List<ItemStack> stacks() {
            return stacks;
        }

        public String name() {
            return name;
        }
    }
}
