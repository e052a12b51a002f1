// Stand-in for MPAndroidChart's YAxis: a vertical axis, left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
