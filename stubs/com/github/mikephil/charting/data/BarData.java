// Stand-in for MPAndroidChart's BarData: the series of a bar chart and the width of its bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** In x-axis units: 1 leaves no gap between bars on neighbouring whole values. */
    public void setBarWidth(float width) {
        barWidth = width;
    }
}
