/*
 * Width and height packed into one long, with width in the high 32 bits and height in the low 32;
 * the all-NaN value stands for Unspecified. Static helpers read and test packed values, while Size
 * boxes one so it works as an object with bit-for-bit equals and hashCode.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class Size {
	public static final int Unused = 0;
	/**
	 * Any (NaN, NaN) pair packs to this exact value, because floatToIntBits folds all NaNs into
	 * one pattern.
	 */
	private static final long Unspecified = SizeKt.packSize(Float.NaN, Float.NaN);
	private static final long Zero = SizeKt.packSize(0.0F, 0.0F);
	private final long packedValue;

	private Size(long packedValue) {
		this.packedValue = packedValue;
	}

	public static final Size box(long value) {
		return new Size(value);
	}

	@Override
	public final boolean equals(Object other) {
		return Size.boxedEquals(this.packedValue, other);
	}

	public static final long getUnspecified() {
		return Unspecified;
	}

	public static final long getZero() {
		return Zero;
	}

	/**
	 * Throws IllegalStateException for Unspecified. Any other pattern, even one with a single NaN,
	 * is decoded.
	 */
	public static final float getHeight(long packedValue) {
		boolean isValid;
		if (packedValue != getUnspecified()) {
			isValid = true;
		} else {
			isValid = false;
		}

		if (isValid) {
			return (float)Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL));
		}

		throw new IllegalStateException("Size is unspecified".toString());
	}

	/**
	 * Signs are ignored: (-3, 2) gives 2.
	 */
	public static final float getMinDimension(long value) {
		return (float)Math.min(Math.abs(getWidth(value)), Math.abs(getHeight(value)));
	}

	public static final float getWidth(long value) {
		boolean isValid;
		if (value != getUnspecified()) {
			isValid = true;
		}
		else {
			isValid = false;
		}

		if (isValid) {
			return (float)Float.intBitsToFloat((int)(value >> 32));
		}

		throw new IllegalStateException("Size is unspecified".toString());
	}

	/**
	 * Zero or negative on either axis counts as empty, so (5, 0) is empty. Throws for Unspecified.
	 */
	public static final boolean isEmpty(long value) {
		return getWidth(value) <= 0.0f || getHeight(value) <= 0.0f;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packedValue);
	}

	public static final boolean packedEquals(long first, long second) {
		return first == second;
	}

	/**
	 * Compares raw bits against another boxed Size. A Long or any other type gives false.
	 */
	public static boolean boxedEquals(long value, Object other) {
		if(other instanceof Size) {
			long otherPackedValue = ((Size)other).packedValue;
			if(value == otherPackedValue) {
				return true;
			}
			return false;
		}
		return false;
	}

	public static String describe(long value) {
		boolean isSpecified;
		// Tests for Unspecified before calling the getters, so that value prints as a name instead
		// of throwing.
		if (value != getUnspecified()) {
			isSpecified = true;
		}
		else {
			isSpecified = false;
		}

		if (isSpecified) {
			return ("Size(" + GeometryUtilsKt.toStringAsFixed(getWidth(value), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getHeight(value), 1) + ')');
		}

		return "Size.Unspecified";
	}

	public final long getPackedValue() {
		return this.packedValue;
	}

	@Override
	public final String toString() {
		return Size.describe(this.packedValue);
	}

	public static final class Initializer {
	}
}
