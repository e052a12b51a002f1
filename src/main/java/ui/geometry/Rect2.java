/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Width, size, center
 * and corners are computed on each call and packed into longs through OffsetKt and SizeKt.
 * Operations return new rectangles and take offsets as packed longs, which Offset.getDx and getDy
 * unpack.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;


public final class Rect2 {
	/**
	 * The all-zero rectangle, built once in the static block.
	 */
	private static final Rect2 Zero;
	private final float left;
	private final float top;
	private final float right;
	private final float bottom;

	public static final Rect2 getZero() {
		return Zero;
	}

	public Rect2(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	static {
		new Rect2.Initializer();
		Zero = new Rect2 (0.0F, 0.0F, 0.0F, 0.0F);
	}

	// copy with new left and right edges, keeping top and bottom
	public static Rect2 copy(Rect2 rect, float left, float right) {
		return new Rect2(left, rect.top, right, rect.bottom);
	}

	/**
	 * Half-open: left and top are inclusive, right and bottom exclusive. For (0,0,10,10), the
	 * point (0,0) is inside and (10,5) is not. An Unspecified offset makes getDx throw.
	 */
	public final boolean contains(long offset) {
		return Offset.getDx(offset) >= this.left && Offset.getDx(offset) < this.right
				&& Offset.getDy(offset) >= this.top && Offset.getDy(offset) < this.bottom;
	}

	public final float getBottom() {
		return this.bottom;
	}

	public final long getBottomRight() {
		return OffsetKt.packOffset(this.right, this.bottom);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Rect2)) {
			return false;
		}
		Rect2 that = (Rect2) other;
		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
		// with the Float.hashCode calls in hashCode.
		if (Float.compare(this.left, that.left) != 0) {
			return false;
		}
		if (Float.compare(this.top, that.top) != 0) {
			return false;
		}
		if (Float.compare(this.right, that.right) != 0) {
			return false;
		}
		return Float.compare(this.bottom, that.bottom) == 0;
	}

	public final long getCenter() {
		float right = this.right;
		float left = this.left;
		float bottom = this.bottom;
		float top = this.top;
		// Midpoint on each axis: (2,4,10,8) gives (6,6).
		return OffsetKt.packOffset((right - left) / 2.0F + left, (bottom - top) / 2.0F + top);
	}

	public final float getHeight() {
		return this.bottom - this.top;
	}

	public final float getLeft() {
		return this.left;
	}

	@Override
	public final int hashCode() {
		// Only the edge values feed the hash, in the same order equals checks them, so equal
		// rectangles hash alike.
		int hash = Float.hashCode(this.left) * 31;
		int combined = FloatHash.mix(this.top, hash, 31);
		combined = FloatHash.mix(this.right, combined, 31);
		return Float.hashCode(this.bottom) + combined;
	}

	public final float getRight() {
		return this.right;
	}

	public final long getSize() {
		// A negative width or height passes through unchanged, e.g. after intersecting disjoint
		// rectangles.
		return SizeKt.packSize(this.right - this.left, this.bottom - this.top);
	}

	public final float getTop() {
		return this.top;
	}

	public final long getTopLeft() {
		return OffsetKt.packOffset(this.left, this.top);
	}

	public final float getWidth() {
		return this.right - this.left;
	}

	/**
	 * Disjoint inputs give an inverted result: (0,0,5,5) with (8,0,10,5) yields left 8 and right
	 * 5. Test overlaps first when that matters.
	 */
	public final Rect2 intersect(Rect2 other) {
		return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top),
				Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
	}

	public final boolean overlaps(Rect2 other) {
		// Shared edges do not count: (0,0,5,5) and (5,0,10,5) touch but do not overlap.
		return !(this.right <= other.left) && !(other.right <= this.left)
				&& !(this.bottom <= other.top) && !(other.bottom <= this.top);
	}

	public final Rect2 translate(float dx, float dy) {
		return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
	}

	/**
	 * Throws IllegalStateException for an Unspecified offset.
	 */
	public final Rect2 translateByOffset(long offset) {
		return new Rect2(Offset.getDx(offset) + this.left, Offset.getDy(offset) + this.top,
				Offset.getDx(offset) + this.right, Offset.getDy(offset) + this.bottom);
	}

	@Override
	public final String toString() {
		return "Rect.fromLTRB(" + GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1) + ")";
	}

	public static final class Initializer {

	}
}
