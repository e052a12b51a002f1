/*
 * Packs two floats into the long layout that Offset reads back, and tests for Unspecified.
 */
package ui.geometry;

public final class OffsetKt {
	public static final long packOffset(float x, float y) {
		// The mask stops a negative y from overwriting x: y = -1 has bits 0xBF800000, which widen
		// to 0xFFFFFFFFBF800000 before masking.
		return (long)Float.floatToIntBits(x) << 32 | (long)Float.floatToIntBits(y) & 4294967295L;
	}

	public static final boolean isSpecified(long value) {
		return value != Offset.getUnspecified();
	}
}
