// Stand-in for MPAndroidChart's ComponentBase: what every part of a chart (axis, legend,
// description) has: whether it is shown, its text colour and text size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /** In dp, as the library takes it. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
