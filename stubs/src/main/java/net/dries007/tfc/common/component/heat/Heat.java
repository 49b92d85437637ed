// Stand-in for TFC's Heat: temperature helpers for screens.
package net.dries007.tfc.common.component.heat;

import net.minecraft.util.Mth;

public final class Heat {
    public static final float GUI_MAX_TEMPERATURE = 1600f;
    public static final int GUI_HEIGHT = 51;

    private Heat() {
    }

    /**
     * Height in pixels of a temperature bar: 0 °C is empty, 1600 °C or more fills all 51 pixels.
     */
    public static int scaleTemperatureForGui(float temperature) {
        return Mth.clamp((int) (temperature * GUI_HEIGHT / GUI_MAX_TEMPERATURE), 0, GUI_HEIGHT);
    }
}
