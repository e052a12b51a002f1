// Stand-in for MPAndroidChart's Entry: one point of a data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float x;
    private final float y;
    /**
     * Kept, but unlike MPAndroidChart's Entry, which offers getData(), this stub never returns it.
     */
    private final Object data;
    private final Drawable icon;

    public Entry(float x, float y) {
        this(x, y, null, null);
    }

    Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.icon = icon;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
