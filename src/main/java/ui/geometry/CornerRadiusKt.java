/*
 * Static helpers for corner radii packed into one long, with x in the high 32 bits and y in the
 * low 32. The bits are read back with Float.intBitsToFloat, and a radius prints in circular or
 * elliptical form.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

import androidx.compose.ui.util.InlineClassHelperKt;

public final class CornerRadiusKt {
	public static final int Unused = 0;
	private static final long zeroCorner = InlineClassHelperKt.packFloats(0.0f, 0.0f);

	public static final long getZeroCorner() {
		return zeroCorner;
	}

	/**
	 * Compares raw bits, so radii 0.0 and -0.0 count as different.
	 */
	public static final boolean areEqual(long first, long second) {
        return first == second;
    }

	public static final float getX(long packedValue) {
		return Float.intBitsToFloat((int)(packedValue >> 32));
	}

	public static final float getY(long packedValue) {
		return Float.intBitsToFloat((int)(4294967295L & packedValue));
	}

	/**
	 * Equal x and y choose the circular form: (3, 3) prints as circular, while (3, 5) prints both
	 * values as elliptical.
	 */
	public static String describe(long packedValue) {
		return getX(packedValue) == getY(packedValue)
				? "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(getX(packedValue), 1) + ')'
				: "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(getX(packedValue), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getY(packedValue), 1) + ')';
	}
}
