// Stand-in for TFC's IFood: what a food stack knows of itself (traits, age, rot).
package net.dries007.tfc.common.component.food;

import java.util.List;

public interface IFood {
    List<FoodTrait> getTraits();

    /**
     * The calendar tick the food was made at.
     */
    long getCreationDate();

    boolean isRotten();
}
