// Stand-in for MPAndroidChart's AxisBase: the range, labels, grid and line of a chart axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** The range and label values, worked out by calculate before each drawing. */
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float[] mEntries = new float[0];

    private ValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float[] gridDash;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private boolean customAxisMin;
    private boolean customAxisMax;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Null for solid grid lines, else {line length, space length, phase}. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels are drawn, evenly spread over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** With granularity, labels fall on whole values only. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    /** Sets the range to the data's, unless the app fixed either end, and places the labels. */
    public void calculate(float dataMin, float dataMax) {
        // MPAndroidChart's YAxis pads the data range with a top and bottom space and puts labels
        // at rounded intervals. Here the range is exactly the data's, and the labels are spread
        // evenly over it. With 6 labels over 0 to 10, for example, they fall at 0, 2, 4, 6, 8 and
        // 10.
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        if (!(max > min)) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        int count = labelCount;
        if (!forceLabels && granularityEnabled) {
            count = (int) Math.max(1, Math.min(count, Math.floor(max) - Math.ceil(min) + 1));
        }
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? min : min + (max - min) * i / (count - 1);
            mEntries[i] = granularityEnabled && !forceLabels ? Math.round(value) : value;
        }
    }

    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }
}
