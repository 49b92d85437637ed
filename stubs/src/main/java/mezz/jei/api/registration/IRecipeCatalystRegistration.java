// Stand-in for JEI's IRecipeCatalystRegistration: takes the items shown as the place where recipe types are made.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.*;
import net.minecraft.world.level.*;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... recipeTypes);
}
