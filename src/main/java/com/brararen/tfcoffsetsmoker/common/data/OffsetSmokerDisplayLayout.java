/*
 * Builds a fixed table of ten item display points by taking TFC's grill slot centers for five
 * slots, rescaling their x/z spread into a left and a right rectangle, and setting one shared
 * height. Static fields initialize top to bottom, so the template bounds must stay declared before
 * DISPLAY_POSITIONS, which reads them; callers only read the finished table.
 */
package com.brararen.tfcoffsetsmoker.common.data;

import java.util.Objects;

import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.minecraft.world.phys.Vec3;

public final class OffsetSmokerDisplayLayout {
    public static final double LEFT_DISPLAY_MIN_X = 0.3125D;
    public static final double LEFT_DISPLAY_MAX_X = 0.8125D;
    public static final double RIGHT_DISPLAY_MIN_X = 1.1875D;
    public static final double RIGHT_DISPLAY_MAX_X = 1.6875D;
    public static final double DISPLAY_MIN_Z = 0.25D;
    public static final double DISPLAY_MAX_Z = 0.75D;

    private static final int[] TEMPLATE_SLOT_ORDER = {4, 5, 6, 7, 8};
    private static final double TEMPLATE_MIN_X = templateMin(true);
    private static final double TEMPLATE_MAX_X = templateMax(true);
    private static final double TEMPLATE_MIN_Z = templateMin(false);
    private static final double TEMPLATE_MAX_Z = templateMax(false);
    private static final Vec3[] DISPLAY_POSITIONS = buildDisplayPositions();

    private OffsetSmokerDisplayLayout() {
    }

    /**
     * Indices 0 to 4 are left spots and 5 to 9 are right spots, in template slot order; any other
     * index throws.
     */
    public static Vec3 getDisplayPositionForWorkIndex(int workIndex) {
        if (workIndex < 0 || workIndex >= DISPLAY_POSITIONS.length) {
            throw new IllegalArgumentException("Work index out of bounds: " + workIndex);
        }

        return DISPLAY_POSITIONS[workIndex];
    }

    private static Vec3[] buildDisplayPositions() {
        // Size 10 is two copies of the five template slots, and index i and i + 5 come from the
        // same slot, so changing the slot list means changing this size.
        Vec3[] positions = new Vec3[10];
        for (int templateIndex = 0; templateIndex < TEMPLATE_SLOT_ORDER.length; templateIndex++) {
            positions[templateIndex] = projectTemplateSlot(TEMPLATE_SLOT_ORDER[templateIndex], LEFT_DISPLAY_MIN_X, LEFT_DISPLAY_MAX_X);
            positions[templateIndex + TEMPLATE_SLOT_ORDER.length] = projectTemplateSlot(
                TEMPLATE_SLOT_ORDER[templateIndex],
                RIGHT_DISPLAY_MIN_X,
                RIGHT_DISPLAY_MAX_X
            );
        }

        return positions;
    }

    /**
     * A center at the template's minimum x gets fraction 0 and lands at 0.3125 on the left or
     * 1.1875 on the right; the maximum lands at 0.8125 or 1.6875.
     */
    private static Vec3 projectTemplateSlot(int grillSlot, double targetMinX, double targetMaxX) {
        Vec3 template = templateSlotCenter(grillSlot);
        double normalizedX = normalize(template.x, TEMPLATE_MIN_X, TEMPLATE_MAX_X);
        double normalizedZ = normalize(template.z, TEMPLATE_MIN_Z, TEMPLATE_MAX_Z);
        return new Vec3(
            lerp(normalizedX, targetMinX, targetMaxX),
            OffsetSmokerModelData.GRILL_DISPLAY_Y,
            lerp(normalizedZ, DISPLAY_MIN_Z, DISPLAY_MAX_Z)
        );
    }

    /**
     * This runs during static initialization, so a null lookup makes the class fail to load
     * instead of storing a null position.
     */
    private static Vec3 templateSlotCenter(int grillSlot) {
        return Objects.requireNonNull(
            GrillBlock.SLOT_CENTERS.get(grillSlot),
            "Missing TFC grill slot center for slot " + grillSlot
        );
    }

    private static double templateMin(boolean xAxis) {
        double min = Double.POSITIVE_INFINITY;
        for (int slot : TEMPLATE_SLOT_ORDER) {
            Vec3 center = templateSlotCenter(slot);
            min = Math.min(min, xAxis ? center.x : center.z);
        }

        return min;
    }

    private static double templateMax(boolean xAxis) {
        double max = Double.NEGATIVE_INFINITY;
        for (int slot : TEMPLATE_SLOT_ORDER) {
            Vec3 center = templateSlotCenter(slot);
            max = Math.max(max, xAxis ? center.x : center.z);
        }

        return max;
    }

    private static double normalize(double value, double min, double max) {
        // If all template centers share a coordinate, dividing by the near-zero range would blow
        // up, so every spot goes to the middle, for example z 0.5 within 0.25..0.75.
        if (Math.abs(max - min) < 1.0E-7D) {
            return 0.5D;
        }

        return (value - min) / (max - min);
    }

    private static double lerp(double factor, double min, double max) {
        return min + ((max - min) * factor);
    }
}
