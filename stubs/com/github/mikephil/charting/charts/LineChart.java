// Stand-in for MPAndroidChart's LineChart: each data set drawn as a line through its points, with a
// circle on each point and the values above them when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float px = pixelX(entry.getX(), area);
                float py = pixelY(entry.getY(), area);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Every point gets a circle and a hole here. MPAndroidChart draws them only when the
            // set's circle and circle-hole flags are on.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float px = pixelX(entry.getX(), area);
                float py = pixelY(entry.getY(), area);
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()) / 2f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String label = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(entry.getY())
                            : String.valueOf(entry.getY());
                    canvas.drawText(label, px, py - dp(set.getCircleRadius()) - dp(2f), paint);
                }
            }
        }
    }
}
