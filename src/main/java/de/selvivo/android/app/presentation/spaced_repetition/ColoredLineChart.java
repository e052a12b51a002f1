package de.selvivo.android.app.presentation.spaced_repetition;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The line chart of the spaced repetition cards (total deck, questions answered on time), as the
 * chart card layout inflates it.
 */
public class ColoredLineChart extends LineChart {
    public ColoredLineChart(Context context) {
        super(context);
    }

    public ColoredLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
