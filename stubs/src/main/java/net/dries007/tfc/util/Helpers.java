// Stand-in for TFC's Helpers: small shared utilities.
package net.dries007.tfc.util;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;

public final class Helpers {
    public static boolean isItem(ItemStack stack, TagKey<Item> tag) { return stack.is(tag); }

    /** A random value in -1..1, most likely near 0. */
    public static float triangle(RandomSource random) { return random.nextFloat() - random.nextFloat(); }
}
