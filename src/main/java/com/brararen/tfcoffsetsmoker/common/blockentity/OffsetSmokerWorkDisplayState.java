/*
 * Per-slot display states; fromOrdinal maps any out-of-range ordinal, such as -1 or 4, to NONE.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

public enum OffsetSmokerWorkDisplayState {
	NONE,
	TIMER_RUNNING,
	TIMER_BLOCKED,
	NON_TIMER_RECIPE;

	public static OffsetSmokerWorkDisplayState fromOrdinal(int ordinal) {
		OffsetSmokerWorkDisplayState[] values = values();
		return ordinal >= 0 && ordinal < values.length ? values[ordinal] : NONE;
	}
}
