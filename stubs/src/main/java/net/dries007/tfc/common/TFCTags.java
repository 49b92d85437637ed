// Stand-in for TFC's TFCTags: the item tags the mod reads.
package net.dries007.tfc.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class TFCTags {
    private TFCTags() {
    }

    public static final class Items {
        public static final TagKey<Item> FIREPIT_FUEL = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "firepit_fuel"));

        private Items() {
        }
    }
}
