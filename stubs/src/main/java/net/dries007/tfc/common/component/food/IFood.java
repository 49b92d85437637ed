// Stand-in for TFC's IFood: a food stack's traits, creation date and rot.
package net.dries007.tfc.common.component.food;

import java.util.*;

public interface IFood {
    List<FoodTrait> getTraits();

    long getCreationDate();

    boolean isRotten();
}
