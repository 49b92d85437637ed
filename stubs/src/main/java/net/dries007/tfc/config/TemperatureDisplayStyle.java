// Stand-in for TFC's TemperatureDisplayStyle: shows a temperature as its heat colour's name.
package net.dries007.tfc.config;

import net.minecraft.network.chat.*;

public enum TemperatureDisplayStyle {
    COLOR;

    private static final float[] BELOW = {80, 210, 480, 580, 730, 930, 1100, 1300, 1400, 1500};
    private static final String[] NAMES = {"Warming", "Hot", "Very Hot", "Faint Red", "Dark Red", "Bright Red", "Orange", "Yellow", "Yellow White", "White", "Brilliant White"};
    private static final int[] COLORS = {0xA0A0A0, 0xB0A090, 0xC08070, 0x8B1A10, 0xA01010, 0xE02020, 0xFF8C1A, 0xFFE040, 0xFFF0A0, 0xFFFFFF, 0xFFFFFF};

    public MutableComponent formatColored(float temperature) {
        int band = 0;
        while (band < BELOW.length && temperature >= BELOW[band]) band++;
        return temperature <= 0f ? null : Component.literal(NAMES[band]).withColor(COLORS[band]);
    }
}
