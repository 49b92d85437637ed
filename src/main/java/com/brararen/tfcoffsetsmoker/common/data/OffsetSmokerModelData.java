/*
 * Holds the smoker's model geometry as plain constants: raw bounds and boxes in model pixels, plus
 * values converted to block-local units by adding 8 to x and z and dividing by 16, while y is only
 * divided by 16. The render roots, chimney, grill display and smoke positions are fixed numbers
 * for other classes to read. The two box tables list shape pieces in pixels for the closed left
 * and right halves facing north.
 */
package com.brararen.tfcoffsetsmoker.common.data;

public final class OffsetSmokerModelData {
    /**
     * Raw model bounds in pixels; x spans 42 pixels, so the model reaches well past one block.
     */
    public static final double MODEL_MIN_X = -14.0D;
    public static final double MODEL_MAX_X = 28.0D;
    public static final double MODEL_MIN_Y = 0.0D;
    public static final double MODEL_MAX_Y = 29.0D;
    public static final double MODEL_MIN_Z = -11.0D;
    public static final double MODEL_MAX_Z = 8.0D;

    public static final float BODY_RENDER_ROOT_X_PIXELS = 0.0F;
    public static final float BODY_RENDER_ROOT_Y_PIXELS = 16.0F;
    public static final float BODY_RENDER_ROOT_Z_PIXELS = 0.0F;
    public static final float LID_RENDER_ROOT_X_PIXELS = 0.0F;
    public static final float LID_RENDER_ROOT_Y_PIXELS = 4.0F;
    public static final float LID_RENDER_ROOT_Z_PIXELS = 8.0F;

    /**
     * MODEL_MIN_X -14 gives (-14 + 8) / 16 = -0.375 and MODEL_MAX_X 28 gives 2.25, so the model
     * spans 2.625 blocks on x; z maps -11 to -0.1875 and 8 to 1.0.
     */
    public static final double MODEL_LOCAL_MIN_X = (MODEL_MIN_X + 8.0D) / 16.0D;
    public static final double MODEL_LOCAL_MAX_X = (MODEL_MAX_X + 8.0D) / 16.0D;
    /**
     * Y has no +8 shift, so 29 pixels become 1.8125.
     */
    public static final double MODEL_LOCAL_MAX_Y = MODEL_MAX_Y / 16.0D;
    public static final double MODEL_LOCAL_MIN_Z = (MODEL_MIN_Z + 8.0D) / 16.0D;
    public static final double MODEL_LOCAL_MAX_Z = (MODEL_MAX_Z + 8.0D) / 16.0D;

    public static final double BODY_TOP_Y_PIXELS = 20.0D;
    public static final double CHIMNEY_TOP_Y_PIXELS = 29.0D;
    /**
     * Chimney footprint, already in local units: x runs from 1.875 to 2.25 and z from 0.375 to
     * 0.625.
     */
    public static final double CHIMNEY_LOCAL_MIN_X = 30.0D / 16.0D;
    public static final double CHIMNEY_LOCAL_MAX_X = 36.0D / 16.0D;
    public static final double CHIMNEY_LOCAL_MIN_Z = 6.0D / 16.0D;
    public static final double CHIMNEY_LOCAL_MAX_Z = 10.0D / 16.0D;

    public static final double LEFT_GRILL_DISPLAY_MIN_X = 2.0D / 16.0D;
    public static final double LEFT_GRILL_DISPLAY_MAX_X = 16.0D / 16.0D;
    public static final double RIGHT_GRILL_DISPLAY_MIN_X = 16.0D / 16.0D;
    public static final double RIGHT_GRILL_DISPLAY_MAX_X = 30.0D / 16.0D;
    public static final double GRILL_DISPLAY_MIN_Z = 1.0D / 16.0D;
    public static final double GRILL_DISPLAY_MAX_Z = 15.0D / 16.0D;
    /**
     * Display height in blocks, read by OffsetSmokerDisplayLayout for every item spot.
     */
    public static final double GRILL_DISPLAY_Y = 0.75D;

    /**
     * Smoke starts at the center and top of the chimney footprint: x 2.0625, z 0.5, and y 29 / 16
     * = 1.8125, which equals CHIMNEY_TOP_Y_PIXELS in blocks.
     */
    public static final double CHIMNEY_SMOKE_X = CHIMNEY_LOCAL_MIN_X + (CHIMNEY_LOCAL_MAX_X - CHIMNEY_LOCAL_MIN_X) * 0.5D;
    public static final double CHIMNEY_SMOKE_Y = 29.0D / 16.0D;
    public static final double CHIMNEY_SMOKE_Z = CHIMNEY_LOCAL_MIN_Z + (CHIMNEY_LOCAL_MAX_Z - CHIMNEY_LOCAL_MIN_Z) * 0.5D;

    /**
     * Each row holds six pixel values in the order min x, min y, min z, max x, max y, max z. Rows
     * may run outside 0..16, such as z -3, so pieces can overhang the block.
     */
    public static final double[][] NORTH_LEFT_CLOSED_SHAPE_BOXES = {
        {0.0D, 4.0D, 3.0D, 16.0D, 6.0D, 13.0D},
        {0.0D, 4.0D, 2.0D, 16.0D, 8.0D, 3.0D},
        {0.0D, 4.0D, 13.0D, 16.0D, 8.0D, 14.0D},
        {0.0D, 6.0D, 1.0D, 16.0D, 10.0D, 2.0D},
        {0.0D, 6.0D, 14.0D, 16.0D, 10.0D, 15.0D},
        {0.0D, 8.0D, 0.0D, 16.0D, 12.0D, 1.0D},
        {0.0D, 8.0D, 15.0D, 16.0D, 12.0D, 16.0D},
        {1.0D, 0.0D, 2.0D, 4.0D, 4.0D, 5.0D},
        {1.0D, 0.0D, 11.0D, 4.0D, 4.0D, 14.0D},
        {0.0D, 6.0D, 3.0D, 1.0D, 8.0D, 13.0D},
        {0.0D, 8.0D, 2.0D, 1.0D, 10.0D, 14.0D},
        {0.0D, 10.0D, 1.0D, 1.0D, 12.0D, 15.0D},
        {1.0D, 11.0D, 1.0D, 2.0D, 12.0D, 15.0D},
        {2.0D, 11.0D, 13.0D, 16.0D, 12.0D, 14.0D},
        {2.0D, 11.0D, 1.0D, 16.0D, 12.0D, 2.0D},
        {2.0D, 11.0D, 3.0D, 16.0D, 12.0D, 4.0D},
        {2.0D, 11.0D, 5.0D, 16.0D, 12.0D, 6.0D},
        {2.0D, 11.0D, 7.0D, 16.0D, 12.0D, 8.0D},
        {2.0D, 11.0D, 9.0D, 16.0D, 12.0D, 10.0D},
        {2.0D, 11.0D, 11.0D, 16.0D, 12.0D, 12.0D},
        {0.0D, 18.0D, 3.0D, 16.0D, 20.0D, 13.0D},
        {0.0D, 16.0D, 1.0D, 16.0D, 18.0D, 3.0D},
        {0.0D, 16.0D, 13.0D, 16.0D, 18.0D, 15.0D},
        {0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 1.0D},
        {0.0D, 12.0D, 15.0D, 16.0D, 16.0D, 16.0D},
        {0.0D, 16.0D, 3.0D, 1.0D, 18.0D, 13.0D},
        {0.0D, 14.0D, 1.0D, 1.0D, 16.0D, 15.0D},
        {0.0D, 12.0D, 1.0D, 1.0D, 14.0D, 15.0D},
        {10.0D, 12.0D, -3.0D, 11.0D, 13.0D, 0.0D},
        {11.0D, 12.0D, -3.0D, 16.0D, 13.0D, -2.0D}
    };

    /**
     * Same row layout as the left table, plus tall rows reaching y 29 that match the chimney top.
     * Several rows mirror the left side on x; for example, the legs sit at 12..15 here instead of
     * 1..4.
     */
    public static final double[][] NORTH_RIGHT_CLOSED_SHAPE_BOXES = {
        {0.0D, 4.0D, 3.0D, 16.0D, 6.0D, 13.0D},
        {0.0D, 4.0D, 2.0D, 16.0D, 8.0D, 3.0D},
        {0.0D, 4.0D, 13.0D, 16.0D, 8.0D, 14.0D},
        {0.0D, 6.0D, 1.0D, 16.0D, 10.0D, 2.0D},
        {0.0D, 6.0D, 14.0D, 16.0D, 10.0D, 15.0D},
        {0.0D, 8.0D, 0.0D, 16.0D, 12.0D, 1.0D},
        {0.0D, 8.0D, 15.0D, 16.0D, 12.0D, 16.0D},
        {19.0D, 9.0D, 6.0D, 20.0D, 29.0D, 10.0D},
        {12.0D, 0.0D, 2.0D, 15.0D, 4.0D, 5.0D},
        {12.0D, 0.0D, 11.0D, 15.0D, 4.0D, 14.0D},
        {15.0D, 6.0D, 3.0D, 16.0D, 8.0D, 13.0D},
        {15.0D, 8.0D, 2.0D, 16.0D, 10.0D, 14.0D},
        {15.0D, 10.0D, 1.0D, 16.0D, 12.0D, 15.0D},
        {14.0D, 11.0D, 1.0D, 15.0D, 12.0D, 15.0D},
        {0.0D, 11.0D, 13.0D, 14.0D, 12.0D, 14.0D},
        {0.0D, 11.0D, 1.0D, 14.0D, 12.0D, 2.0D},
        {0.0D, 11.0D, 3.0D, 14.0D, 12.0D, 4.0D},
        {0.0D, 11.0D, 5.0D, 14.0D, 12.0D, 6.0D},
        {0.0D, 11.0D, 7.0D, 14.0D, 12.0D, 8.0D},
        {0.0D, 11.0D, 9.0D, 14.0D, 12.0D, 10.0D},
        {0.0D, 11.0D, 11.0D, 14.0D, 12.0D, 12.0D},
        {16.0D, 9.0D, 6.0D, 17.0D, 29.0D, 10.0D},
        {17.0D, 9.0D, 6.0D, 19.0D, 29.0D, 7.0D},
        {17.0D, 9.0D, 9.0D, 19.0D, 29.0D, 10.0D},
        {14.0D, 6.0D, 6.0D, 19.0D, 9.0D, 10.0D},
        {0.0D, 18.0D, 3.0D, 16.0D, 20.0D, 13.0D},
        {0.0D, 16.0D, 1.0D, 16.0D, 18.0D, 3.0D},
        {0.0D, 16.0D, 13.0D, 16.0D, 18.0D, 15.0D},
        {0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 1.0D},
        {0.0D, 12.0D, 15.0D, 16.0D, 16.0D, 16.0D},
        {15.0D, 16.0D, 3.0D, 16.0D, 18.0D, 13.0D},
        {15.0D, 14.0D, 1.0D, 16.0D, 16.0D, 15.0D},
        {15.0D, 12.0D, 1.0D, 16.0D, 14.0D, 15.0D},
        {5.0D, 12.0D, -3.0D, 6.0D, 13.0D, 0.0D},
        {0.0D, 12.0D, -3.0D, 5.0D, 13.0D, -2.0D}
    };

    private OffsetSmokerModelData() {
    }

    /**
     * Same conversion as the MODEL_LOCAL constants, so rawToLocalX(-14) returns -0.375;
     * rawToLocalZ uses the identical formula.
     */
    public static double rawToLocalX(double rawX) {
        return (rawX + 8.0D) / 16.0D;
    }

    /**
     * Subtracts MODEL_MIN_Y, which is zero, instead of adding 8, so y is measured up from the
     * block's floor: rawToLocalY(16) returns 1.0.
     */
    public static double rawToLocalY(double rawY) {
        return (rawY - MODEL_MIN_Y) / 16.0D;
    }

    public static double rawToLocalZ(double rawZ) {
        return (rawZ + 8.0D) / 16.0D;
    }
}
