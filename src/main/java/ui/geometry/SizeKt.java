/*
 * Packs sizes using Offset's bit layout and derives their center offset.
 */
package ui.geometry;

public final class SizeKt {
	/**
	 * Center relative to the origin: size (10, 4) gives (5, 2). Throws for Unspecified.
	 */
	public static final long getCenter(long size) {
		return OffsetKt.packOffset(Size.getWidth(size) / 2.0F, Size.getHeight(size) / 2.0F);
	}
	
	public static final long packSize(float x, float y) {
		return (long)Float.floatToIntBits(x) << 32 | (long)Float.floatToIntBits(y) & 4294967295L;
	}
}
