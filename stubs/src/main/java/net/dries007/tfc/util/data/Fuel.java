// Stand-in for TFC's Fuel: how long (ticks) and hot (°C) an item burns, from a table.
package net.dries007.tfc.util.data;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public record Fuel(int getDuration, float getTemperature) {
    private static final Map<String, Fuel> TABLE = Map.of("tfc:wood/log/oak", new Fuel(1200, 650f), "tfc:charcoal", new Fuel(1800, 1200f));

    public static Fuel get(ItemStack stack) { return stack.isEmpty() ? null : TABLE.get(String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))); }
}
