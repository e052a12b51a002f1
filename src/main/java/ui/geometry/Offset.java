/*
 * Treats two floats packed into one long as an offset. Static helpers read dx from the high 32
 * bits and dy from the low 32, do arithmetic that repacks through OffsetKt.packOffset, and treat
 * the all-NaN pattern as Unspecified. An Offset instance only boxes a packed value, so it can be
 * compared, hashed and printed as an object.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class Offset {
	public static final int Zero2 = 0;
	private static final long Infinite = OffsetKt.packOffset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
	/**
	 * floatToIntBits maps every NaN to one bit pattern, so packing (NaN, NaN) always gives exactly
	 * this constant.
	 */
	private static final long Unspecified = OffsetKt.packOffset(Float.NaN, Float.NaN);
	private static final long Zero = OffsetKt.packOffset(0.0F, 0.0F);
	private final long packedValue;

	private Offset(long packedValue) {
		this.packedValue = packedValue;
	}

	public static final long getInfinite() {
		return Infinite;
	}

	public static final long getUnspecified() {
		return Unspecified;
	}
	public static final long getZero() {
		return Zero;
	}
	public static final Offset box(long value) {
		return new Offset(value);
	}

	@Override
	public final boolean equals(Object other) {
		boolean result = false;
		if (other instanceof Offset) {
			long otherPackedValue = ((Offset)other).packedValue;
			// Bitwise comparison: (0, 0) and (-0, 0) are unequal, and matching NaN bits compare
			// equal, unlike float ==.
			if (this.packedValue == otherPackedValue) {
				result = true;
			}
		}

		return result;
	}

	public static final boolean packedEquals(long first, long second) {
		return first == second;
	}

	/**
	 * Euclidean length, e.g. (3, 4) gives 5. Unspecified throws through getDx.
	 */
	public static final float getDistance(long value) {
		return (float)Math.sqrt((double)(getDx(value) * getDx(value) + getDy(value) * getDy(value)));
	}

	public static final float getDx(long value) {
		boolean b;
		// Only the exact Unspecified pattern is rejected. An offset with a single NaN component
		// passes and returns NaN.
		if (value != getUnspecified()) {
			b = true;
		}
		else {
			b = false;
		}

		if (b) {
			// The arithmetic shift moves the high word down, and the int cast drops the
			// sign-extended upper bits.
			return Float.intBitsToFloat((int)(value >> 32));
		}

		throw new IllegalStateException("Offset is unspecified".toString());
	}

	public static final float getDy(long packedValue) {
		boolean isValid;
		if (packedValue != Unspecified) {
			isValid = true;
		}
		else {
			isValid = false;
		}

		if (isValid) {
			return Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
		}

		throw new IllegalStateException("Offset is unspecified".toString());
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packedValue);
	}

	/**
	 * Throws IllegalStateException if either argument is Unspecified. The same holds for plus and
	 * times.
	 */
	public static final long minus(long value, long other) {
		return OffsetKt.packOffset(getDx(value) - getDx(other), getDy(value) - getDy(other));
	}

	public static final long plus(long value, long other) {
		return OffsetKt.packOffset(getDx(value) + getDx(other), getDy(value) + getDy(other));
	}

	public static final long times(long value, float factor) {
		return OffsetKt.packOffset(getDx(value) * factor, getDy(value) * factor);
	}

	public static String describe(long value) {
		// Checks isSpecified first, so printing an unspecified offset does not throw.
		return OffsetKt.isSpecified(value) ? ("Offset(" + GeometryUtilsKt.toStringAsFixed(getDx(value), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getDy(value), 1) + ')') : "Offset.Unspecified";
	}

	public final long getPackedValue() {
		return this.packedValue;
	}

	@Override
	public final String toString() {
		return describe(this.packedValue);
	}

	public static final class Initializer {
	}
}
