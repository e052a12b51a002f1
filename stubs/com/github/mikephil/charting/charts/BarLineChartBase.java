// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and a left and a right y
// axis, their labels, grid lines and axis lines. The left axis gives the value scale.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean doubleTapToZoomEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float visibleYRangeMinimum;
    private float visibleYRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** The y range shown is at least this wide. */
    public void setVisibleYRangeMinimum(float minYRange, YAxis.AxisDependency axis) {
        // The axis argument is ignored: the value only widens the left axis maximum in drawData,
        // and the right axis follows it. In MPAndroidChart it instead limits zooming on the chosen
        // axis.
        visibleYRangeMinimum = minYRange;
    }

    /** The y range shown is at most this wide, from the bottom of the axis. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        // The axis argument is ignored here too, and the value lowers the left axis maximum rather
        // than limiting zoom, so pixelY pins higher data to the top edge.
        visibleYRangeMaximum = maxYRange;
    }

    /** The x range of the data, as the subclass draws it. */
    protected float[] xRange() {
        return new float[] {mData.getXMin(), mData.getXMax()};
    }

    /** The y range of the data, as the subclass draws it. */
    protected float[] yRange() {
        return new float[] {mData.getYMin(), mData.getYMax()};
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] x = xRange();
        float[] y = yRange();
        xAxis.calculate(x[0], x[1]);
        axisLeft.calculate(y[0], y[1]);
        float yMin = axisLeft.mAxisMinimum;
        float yMax = Math.max(axisLeft.mAxisMaximum, yMin + visibleYRangeMinimum);
        yMax = Math.min(yMax, yMin + visibleYRangeMaximum);
        axisLeft.mAxisMaximum = yMax;
        // The right axis gets the left axis's final range, unlike MPAndroidChart, which ranges
        // each y axis over the data sets bound to it. A custom minimum or maximum set on the right
        // axis still wins inside calculate.
        axisRight.calculate(yMin, yMax);

        float labelSize = dp(Math.max(xAxis.getTextSize(), axisLeft.getTextSize()));
        RectF area = new RectF(content);
        if (axisLeft.isEnabled()) {
            area.left += widestLabel(axisLeft) + dp(6f);
        }
        if (axisRight.isEnabled()) {
            area.right -= widestLabel(axisRight) + dp(6f);
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                area.bottom -= labelSize * 1.5f;
            } else {
                area.top += labelSize * 1.5f;
            }
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        drawAxes(canvas, area);
        drawSeries(canvas, area);
    }

    private float widestLabel(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(i)));
        }
        return widest;
    }

    private void drawAxes(Canvas canvas, RectF area) {
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis == axisLeft;
            float lineX = left ? area.left : area.right;
            for (int i = 0; i < axis.mEntries.length; i++) {
                float py = pixelY(axis.mEntries[i], area);
                // Grid lines come only from the left axis. MPAndroidChart draws them for the right
                // axis too when its grid lines are enabled.
                if (axis.isDrawGridLinesEnabled() && left) {
                    line(canvas, axis, axis.getGridColor(), area.left, py, area.right, py, axis.getGridDash());
                }
                text(canvas, axis, axis.getFormattedLabel(i), left ? lineX - dp(4f) : lineX + dp(4f),
                        py + dp(axis.getTextSize()) / 3f, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
            if (axis.isDrawAxisLineEnabled()) {
                line(canvas, axis, axis.getAxisLineColor(), lineX, area.top, lineX, area.bottom, null);
            }
        }
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? area.bottom : area.top;
        float labelY = bottom ? area.bottom + dp(xAxis.getTextSize()) * 1.2f : area.top - dp(4f);
        for (int i = 0; i < xAxis.mEntries.length; i++) {
            float px = pixelX(xAxis.mEntries[i], area);
            if (xAxis.isDrawGridLinesEnabled()) {
                line(canvas, xAxis, xAxis.getGridColor(), px, area.top, px, area.bottom, xAxis.getGridDash());
            }
            Paint.Align align = Paint.Align.CENTER;
            if (xAxis.isAvoidFirstLastClippingEnabled() && i == 0) {
                align = Paint.Align.LEFT;
            } else if (xAxis.isAvoidFirstLastClippingEnabled() && i == xAxis.mEntries.length - 1) {
                align = Paint.Align.RIGHT;
            }
            text(canvas, xAxis, xAxis.getFormattedLabel(i), px, labelY, align);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            line(canvas, xAxis, xAxis.getAxisLineColor(), area.left, lineY, area.right, lineY, null);
        }
    }

    private void line(Canvas canvas, AxisBase axis, int color, float x0, float y0, float x1, float y1, float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(color);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dp(dash[0]), dp(dash[1])}, dash[2]));
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, AxisBase axis, String label, float x, float y, Paint.Align align) {
        if (label == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        canvas.drawText(label, x, y, paint);
    }

    protected float pixelX(float value, RectF area) {
        float min = xAxis.mAxisMinimum;
        float max = xAxis.mAxisMaximum;
        return area.left + (value - min) / (max - min) * area.width();
    }

    protected float pixelY(float value, RectF area) {
        float min = axisLeft.mAxisMinimum;
        float max = axisLeft.mAxisMaximum;
        // Values outside the axis range are pinned to the top or bottom edge. MPAndroidChart would
        // place them beyond the content area and clip them.
        float clamped = Math.max(min, Math.min(max, value));
        return area.bottom - (clamped - min) / (max - min) * area.height();
    }

    /** Draws the entries into the area between the axes. */
    protected abstract void drawSeries(Canvas canvas, RectF area);
}
