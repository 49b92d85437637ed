// Stand-in for JEI's recipe layout: records the slots a category places for one recipe, for the host to read back.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import net.minecraft.world.item.*;

public final class RecipeLayout implements IRecipeLayoutBuilder, IRecipeSlotsView {
    private final List<Slot> slots = new ArrayList<>();

    public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(new Slot(RecipeIngredientRole.INPUT, x, y, new ArrayList<>())); }

    public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(new Slot(RecipeIngredientRole.OUTPUT, x, y, new ArrayList<>())); }

    private Slot add(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public List<Slot> slots() { return slots; }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        /**
         * Background and name calls only return the slot here, whereas JEI draws the slot
         * background and keeps the slot name.
         */
        public IRecipeSlotBuilder setStandardSlotBackground() { return this; }

        public IRecipeSlotBuilder setOutputSlotBackground() { return this; }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        public IRecipeSlotBuilder setSlotName(String name) { return this; }
    }
}
