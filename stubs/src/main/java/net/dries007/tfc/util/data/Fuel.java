// Stand-in for TFC's Fuel: how long and how hot an item burns, from a small table.
package net.dries007.tfc.util.data;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class Fuel {
    private static final Map<ResourceLocation, Fuel> TABLE = Map.of(
        ResourceLocation.fromNamespaceAndPath("tfc", "wood/log/oak"), new Fuel(1200, 650f),
        ResourceLocation.fromNamespaceAndPath("tfc", "charcoal"), new Fuel(1800, 1200f)
    );

    private final int duration;
    private final float temperature;

    private Fuel(int duration, float temperature) {
        this.duration = duration;
        this.temperature = temperature;
    }

    @Nullable
    public static Fuel get(ItemStack stack) {
        return stack.isEmpty() ? null : TABLE.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    /**
     * Ticks one item burns for.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Temperature in °C a device burning it heats toward.
     */
    public float getTemperature() {
        return temperature;
    }
}
