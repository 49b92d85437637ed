// Stand-in for JEI's IRecipeSlotBuilder: fills in one slot (background, stacks, name), each call returning the builder.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.*;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder setOutputSlotBackground();

    IRecipeSlotBuilder addItemStack(ItemStack stack);

    IRecipeSlotBuilder setSlotName(String name);
}
