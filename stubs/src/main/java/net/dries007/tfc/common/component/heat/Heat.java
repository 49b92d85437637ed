// Stand-in for TFC's Heat: temperature helpers for screens.
package net.dries007.tfc.common.component.heat;

import net.minecraft.util.Mth;

public final class Heat {
    /** Bar height in pixels: 1600 °C or more fills all 51. */
    public static int scaleTemperatureForGui(float temperature) { return Mth.clamp((int) (temperature * 51 / 1600f), 0, 51); }
}
