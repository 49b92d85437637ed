// Stand-in for TFC's Heat: temperature helpers for screens.
package net.dries007.tfc.common.component.heat;

import net.minecraft.util.*;

public final class Heat {
    public static int scaleTemperatureForGui(float temperature) { return Mth.clamp((int) (temperature * 51 / 1600f), 0, 51); }
}
