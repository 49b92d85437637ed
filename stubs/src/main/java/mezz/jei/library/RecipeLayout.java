// Stand-in for JEI's recipe layout: records the slots a category places for one recipe, for the host to read back.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class RecipeLayout implements IRecipeLayoutBuilder, IRecipeSlotsView {
    public enum SlotBackground { NONE, STANDARD, OUTPUT }

    private final List<Slot> slots = new ArrayList<>();

    @Override
    public IRecipeSlotBuilder addInputSlot(int x, int y) {
        return add(RecipeIngredientRole.INPUT, x, y);
    }

    @Override
    public IRecipeSlotBuilder addOutputSlot(int x, int y) {
        return add(RecipeIngredientRole.OUTPUT, x, y);
    }

    private Slot add(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }

    public List<Slot> slots() {
        return Collections.unmodifiableList(slots);
    }

    public Optional<Slot> slotNamed(String name) {
        return slots.stream().filter(slot -> name.equals(slot.name)).findFirst();
    }

    /** One placed slot: role, position, background, the stacks it cycles through and its name. */
    public static final class Slot implements IRecipeSlotBuilder {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private SlotBackground background = SlotBackground.NONE;
        private final List<ItemStack> stacks = new ArrayList<>();
        @Nullable
        private String name;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            background = SlotBackground.STANDARD;
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            background = SlotBackground.OUTPUT;
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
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
            return Collections.unmodifiableList(stacks);
        }

        @Nullable
        public String name() {
            return name;
        }
    }
}
