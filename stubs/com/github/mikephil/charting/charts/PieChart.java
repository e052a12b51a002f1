// Stand-in for MPAndroidChart's PieChart: the slices drawn as arcs over maxAngle degrees from the
// rotation angle, with the hole, the transparent circle around it, the centre text and, when
// enabled, the entry labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private final float[] centerTextOffset = new float[2];
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float maxAngle = 360f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextOffset(float x, float y) {
        centerTextOffset[0] = x;
        centerTextOffset[1] = y;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** How much of the circle the slices fill, between 90 and 360 degrees. */
    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float angle = rotationAngle;
        float gap = radius == 0f ? 0f : (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * maxAngle;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, paint);
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            float labelRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
            float lx = cx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + (float) Math.sin(middle) * labelRadius;
            paint.setTextAlign(Paint.Align.CENTER);
            if (drawEntryLabels && entry.getLabel() != null) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(dp(13f));
                canvas.drawText(entry.getLabel(), lx, ly, paint);
                ly += dp(13f);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()) / 1.5f);
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value)
                        : String.valueOf(value);
                canvas.drawText(text, lx, ly, paint);
            }
            angle += sweep;
        }
        // The hole and the transparent circle are painted after the labels and values, so any text
        // inside their radius is covered. MPAndroidChart draws the values last, above the hole.
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is split only at newlines and drawn plain: toString drops any spans, and
            // long lines are not wrapped. MPAndroidChart lays the centre text out with a
            // StaticLayout inside the hole.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = dp(14f);
            float y = cy + dp(centerTextOffset[1]) - lineHeight * (lines.length - 1) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx + dp(centerTextOffset[0]), y, paint);
                y += lineHeight;
            }
        }
    }
}
