// Stand-in for TFC's TFCTags: the item tags the mod reads.
package net.dries007.tfc.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.item.Item;

public final class TFCTags {
    public static final class Items {
        public static final TagKey<Item> FIREPIT_FUEL = ItemTags.create(ResourceLocation.parse("tfc:firepit_fuel"));
    }
}
