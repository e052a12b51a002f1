// Stand-in for MPAndroidChart's PieEntry: one slice, with its value and an optional label or data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null, null);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value, null, data);
        this.label = null;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
