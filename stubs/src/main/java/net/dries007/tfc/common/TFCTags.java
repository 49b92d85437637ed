// Stand-in for TFC's TFCTags: the item tags the mod reads.
package net.dries007.tfc.common;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public final class TFCTags {
    public static final class Items {
        public static final TagKey<Item> FIREPIT_FUEL = ItemTags.create(ResourceLocation.parse("tfc:firepit_fuel"));
    }
}
