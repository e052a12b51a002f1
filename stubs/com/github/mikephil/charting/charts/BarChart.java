// Stand-in for MPAndroidChart's BarChart: each entry drawn as a bar from zero to its value, in the
// data set's colours, with its value text and icon above it when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] xRange() {
        // Half a bar width is always added at both ends here, while MPAndroidChart pads the x
        // range this way only after setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        return new float[] {mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected float[] yRange() {
        return new float[] {Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax())};
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        float half = mData.getBarWidth() / 2f;
        float zero = pixelY(0f, area);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = pixelX(entry.getX() - half, area);
                float right = pixelX(entry.getX() + half, area);
                float top = pixelY(entry.getY(), area);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                float above = Math.min(top, zero) - dp(4f);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTypeface(set.getValueTypeface());
                    paint.setTextAlign(Paint.Align.CENTER);
                    String label = set.getValueFormatter() != null ? set.getValueFormatter().getBarLabel(entry)
                            : String.valueOf(entry.getY());
                    if (label != null) {
                        canvas.drawText(label, (left + right) / 2f, above, paint);
                    }
                    paint.setTypeface(null);
                    above -= dp(set.getValueTextSize());
                }
                Drawable icon = entry.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    // Icons are drawn as 24dp squares here, while MPAndroidChart draws them at
                    // their intrinsic size.
                    int size = (int) dp(24f);
                    int cx = (int) ((left + right) / 2f + dp(set.getIconsOffset().x));
                    int bottom = (int) (above + dp(set.getIconsOffset().y) + size);
                    icon.setBounds(cx - size / 2, bottom - size, cx + size / 2, bottom);
                    icon.draw(canvas);
                }
            }
        }
    }
}
