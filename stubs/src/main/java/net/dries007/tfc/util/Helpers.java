// Stand-in for TFC's Helpers: small shared utilities.
package net.dries007.tfc.util;

import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public final class Helpers {
    public static boolean isItem(ItemStack stack, TagKey<Item> tag) { return stack.is(tag); }

    public static float triangle(RandomSource random) { return random.nextFloat() - random.nextFloat(); }
}
