/*
 * Immutable rectangle with four corner radii, each radius a long packed like CornerRadiusKt, with
 * x high and y low. equals compares edges with Float.compare and radii by raw bits. hashCode feeds
 * the same fields in the same order. toString picks the shortest description the radii allow.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;



import hashing.LongHash;

public final class RoundRect {
	private final float left;
	private final float top;
	private final float right;
	private final float bottom;
	/**
	 * The radii run clockwise from top-left, and the constructor takes them in that order with
	 * bottom-left last.
	 */
	private final long topLeftRadius;
	private final long topRightRadius;
	private final long bottomRightRadius;

	public RoundRect(
			float left, float top, float right, float bottom,
			long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius
	) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.topLeftRadius = topLeftRadius;
		this.topRightRadius = topRightRadius;
		this.bottomRightRadius = bottomRightRadius;
		this.bottomLeftRadius = bottomLeftRadius;
	}

	/**
	 * Declared after the constructor, but as a final instance field it is still assigned there.
	 */
	private final long bottomLeftRadius;

	static {
		RoundRectKt.create(0.0F, 0.0F, 0.0F, 0.0F, CornerRadiusKt.getZeroCorner());
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof RoundRect)) {
			return false;
		}
		RoundRect that = (RoundRect) other;
		if(Float.compare(this.left, that.left) != 0) {
			return false;
		}
		if(Float.compare(top, that.top) != 0) {
			return false;
		}
		if(Float.compare(right, that.right) != 0) {
			return false;
		}
		if(Float.compare(bottom, that.bottom) != 0) {
			return false;
		}
		// Packed bits must match exactly, so radii (0,0) and (-0,0) differ.
		if(!CornerRadiusKt.areEqual(topLeftRadius, that.topLeftRadius)) {
			return false;
		}
		if(!CornerRadiusKt.areEqual(topRightRadius, that.topRightRadius)) {
			return false;
		}
		if(!CornerRadiusKt.areEqual(bottomRightRadius, that.bottomRightRadius)) {
			return false;
		}
		if(!CornerRadiusKt.areEqual(bottomLeftRadius, that.bottomLeftRadius)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses only the fields that equals compares, so equal RoundRects hash alike. The last
		// radius is added directly instead of going through LongHash.combine.
		int hash = Float.hashCode(this.left);
		int combined = FloatHash.mix(this.top, hash * 31, 31);
		combined = FloatHash.mix(this.right, combined, 31);
		combined = FloatHash.mix(this.bottom, combined, 31);
		hash = CornerRadiusKt.Unused;
		combined = LongHash.combine(this.topLeftRadius, combined, 31);
		combined = LongHash.combine(this.topRightRadius, combined, 31);
		combined = LongHash.combine(this.bottomRightRadius, combined, 31);
		return Long.hashCode(this.bottomLeftRadius) + combined;
	}

	@Override
	public final String toString() {
		String rect = GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1);
		long topLeft = this.topLeftRadius;
		long topRight = this.topRightRadius;
		StringBuilder builder = null;
		StringBuilder radiusBuilder = null;
		// These three pairwise checks chain together: when none fails, all four radii are equal
		// bit for bit. Any mismatch prints every corner through CornerRadiusKt.describe.
		if (!CornerRadiusKt.areEqual(topLeft, topRight)
				|| !CornerRadiusKt.areEqual(topRight, this.bottomRightRadius)
				|| !CornerRadiusKt.areEqual(this.bottomRightRadius, this.bottomLeftRadius)
		) {
			builder = new StringBuilder();
			builder.append("RoundRect(rect=");
			builder.append(rect);
			builder.append(", topLeft=");
			builder.append(CornerRadiusKt.describe(topLeft));
			builder.append(", topRight=");
			builder.append(CornerRadiusKt.describe(topRight));
			builder.append(", bottomRight=");
			builder.append(CornerRadiusKt.describe(this.bottomRightRadius));
			builder.append(", bottomLeft=");
			builder.append(CornerRadiusKt.describe(this.bottomLeftRadius));
			builder.append(')');
			return builder.toString();
		}
		boolean isCircular;
		// All corners match topLeft here, so its x and y decide the output. Radius (4, 4) on every
		// corner prints one radius= value; (4, 6) prints separate x= and y= values.
		if (CornerRadiusKt.getX(topLeft) == CornerRadiusKt.getY(topLeft)) {
			isCircular = true;
		}
		else {
			isCircular = false;
		}
		if (isCircular) {
			radiusBuilder = new StringBuilder();
			radiusBuilder.append("RoundRect(rect=");
			radiusBuilder.append(rect);
			radiusBuilder.append(", radius=");
			radiusBuilder.append(GeometryUtilsKt.toStringAsFixed((float) CornerRadiusKt.getX(topLeft), 1));
			radiusBuilder.append(')');
			return radiusBuilder.toString();
		}
		else {
			radiusBuilder = new StringBuilder();
			radiusBuilder.append("RoundRect(rect=");
			radiusBuilder.append(rect);
			radiusBuilder.append(", x=");
			radiusBuilder.append(GeometryUtilsKt.toStringAsFixed((float) CornerRadiusKt.getX(topLeft), 1));
			radiusBuilder.append(", y=");
			radiusBuilder.append(GeometryUtilsKt.toStringAsFixed((float) CornerRadiusKt.getY(topLeft), 1));
			radiusBuilder.append(')');
			return radiusBuilder.toString();
		}
	}
	
	public final float getBottom() {
		return this.bottom;
	}
	
	public final long getBottomLeftRadius() {
		return this.bottomLeftRadius;
	}
	
	public final long getBottomRightRadius() {
		return this.bottomRightRadius;
	}
	
	/**
	 * Negative when bottom is above top; the constructor enforces no ordering of the edges.
	 */
	public final float getHeight() {
		return this.bottom - this.top;
	}
	
	public final float getLeft() {
		return this.left;
	}
	
	public final float getRight() {
		return this.right;
	}
	
	public final float getTop() {
		return this.top;
	}
	
	public final long getTopLeftRadius() {
		return this.topLeftRadius;
	}
	
	public final long getTopRightRadius() {
		return this.topRightRadius;
	}
	
	public final float getWidth() {
		return this.right - this.left;
	}
}
