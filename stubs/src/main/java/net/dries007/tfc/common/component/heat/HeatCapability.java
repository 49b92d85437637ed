// Stand-in for TFC's HeatCapability: item temperature on the stack; how items and devices heat and cool.
package net.dries007.tfc.common.component.heat;

import net.dries007.tfc.common.items.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class HeatCapability {
    public static final DataComponentType<HeatData> COMPONENT = new DataComponentType<>("tfc:heat", data -> new NumericTag(data.temperature(), Tag.TAG_FLOAT), tag -> new HeatData(((NumericTag) tag).getAsFloat()));

    public static boolean has(ItemStack stack) { return !stack.isEmpty() && (TFCItems.getHeatCapacity(stack.getItem()) > 0 || stack.has(COMPONENT)); }

    public static IHeat get(ItemStack stack) { return has(stack) ? new StackHeat(stack) : null; }

    public static void setTemperature(ItemStack stack, float temperature) {
        if (!stack.isEmpty()) stack.set(COMPONENT, new HeatData(Math.max(0f, temperature)));
    }

    public static void addTemp(IHeat heat, float target) {
        float gap = target - heat.getTemperature(), step = (Math.abs(gap) * 0.01f + 0.5f) / Math.max(0.01f, heat.getHeatCapacity());
        if (gap != 0f) heat.setTemperature(step >= Math.abs(gap) ? target : heat.getTemperature() + Math.signum(gap) * step);
    }

    public static float adjustDeviceTemp(float current, float target, int airTicks, boolean isRaining) {
        return current < target ? Math.min(target, current + (airTicks > 0 ? 8f : 4f)) : Math.max(target, current - (isRaining ? 2f : 1f));
    }

    public record HeatData(float temperature) {}

    private record StackHeat(ItemStack stack) implements IHeat {
        public float getTemperature() { return stack.has(COMPONENT) ? stack.get(COMPONENT).temperature() : 0f; }

        public void setTemperature(float temperature) { HeatCapability.setTemperature(stack, temperature); }

        public float getHeatCapacity() { return TFCItems.getHeatCapacity(stack.getItem()) > 0 ? TFCItems.getHeatCapacity(stack.getItem()) : 1f; }
    }
}
