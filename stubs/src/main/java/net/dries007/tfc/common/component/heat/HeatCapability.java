// Stand-in for TFC's HeatCapability: item temperature kept on the stack, and how items and devices heat and cool.
package net.dries007.tfc.common.component.heat;

import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.FloatTag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class HeatCapability {
    public static final DataComponentType<HeatData> COMPONENT = new DataComponentType<>("tfc:heat", data -> FloatTag.valueOf(data.temperature()), tag -> new HeatData(((FloatTag) tag).getAsFloat()));

    /** Capacity of a stack that was given heat data without having a heat definition. */
    public static final float DEFAULT_HEAT_CAPACITY = 1f;
    /** Share of the gap to the target an item closes each tick, at heat capacity 1. */
    private static final float ITEM_TRANSFER = 0.01f;
    private static final float ITEM_MIN_STEP = 0.5f;
    private static final float DEVICE_RISE = 4f;
    private static final float DEVICE_RISE_WITH_AIR = 8f;
    private static final float DEVICE_COOL = 1f;
    private static final float DEVICE_COOL_IN_RAIN = 2f;

    private HeatCapability() {
    }

    /**
     * Items with a heat definition (foods, fuels, metal parts), and any stack already given a temperature.
     */
    public static boolean has(ItemStack stack) {
        return !stack.isEmpty() && (TFCItems.getHeatCapacity(stack.getItem()) > 0 || stack.has(COMPONENT));
    }

    /**
     * A view that reads and writes the stack's temperature, or null when the stack has no heat.
     */
    @Nullable
    public static IHeat get(ItemStack stack) {
        return has(stack) ? new StackHeat(stack) : null;
    }

    /**
     * Sets the stack's temperature (never below 0), giving it heat data if it had none.
     */
    public static void setTemperature(ItemStack stack, float temperature) {
        if (!stack.isEmpty()) {
            stack.set(COMPONENT, new HeatData(Math.max(0f, temperature)));
        }
    }

    /**
     * One tick of an item beside a device: its temperature moves toward the target by a share of the
     * gap (at least half a degree), divided by its heat capacity, and never passes the target.
     */
    public static void addTemp(IHeat heat, float target) {
        float current = heat.getTemperature();
        float gap = target - current;
        if (gap == 0f) {
            return;
        }
        float step = (Math.abs(gap) * ITEM_TRANSFER + ITEM_MIN_STEP) / Math.max(0.01f, heat.getHeatCapacity());
        heat.setTemperature(step >= Math.abs(gap) ? target : current + Math.signum(gap) * step);
    }

    /**
     * One tick of a device: it rises quickly toward its burn temperature (faster with air blown in)
     * and cools slowly toward a lower one (faster in rain), never passing it.
     */
    public static float adjustDeviceTemp(float current, float target, int airTicks, boolean isRaining) {
        if (current < target) {
            return Math.min(target, current + (airTicks > 0 ? DEVICE_RISE_WITH_AIR : DEVICE_RISE));
        }
        if (current > target) {
            return Math.max(target, current - (isRaining ? DEVICE_COOL_IN_RAIN : DEVICE_COOL));
        }
        return current;
    }

    public record HeatData(float temperature) {
    }

    private record StackHeat(ItemStack stack) implements IHeat {
        @Override
        public float getTemperature() {
            HeatData data = stack.get(COMPONENT);
            return data == null ? 0f : data.temperature();
        }

        @Override
        public void setTemperature(float temperature) {
            HeatCapability.setTemperature(stack, temperature);
        }

        @Override
        public float getHeatCapacity() {
            float capacity = TFCItems.getHeatCapacity(stack.getItem());
            return capacity > 0 ? capacity : DEFAULT_HEAT_CAPACITY;
        }
    }
}
