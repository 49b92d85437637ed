// Stand-in for Minecraft's Mth: small numeric helpers (clamp, lerp, ceil).
package net.minecraft.util;

public final class Mth {
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int clamp(int value, int min, int max) { return value < min ? min : Math.min(value, max); }

    public static float lerp(float delta, float a, float b) { return a + delta * (b - a); }

    public static int ceil(float value) { return (int) Math.ceil(value); }
}
