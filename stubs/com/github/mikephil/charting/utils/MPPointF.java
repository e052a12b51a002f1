// Stand-in for MPAndroidChart's MPPointF: a point, used for the offset of entry icons.
package com.github.mikephil.charting.utils;

public final class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
