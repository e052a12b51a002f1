/*
 * Formats labels for a bar chart: axis values become whole numbers, with 5 shown as "5+", and each
 * bar is labelled with its height truncated to an integer.
 */
package de.selvivo.android.module.spaced_repetition;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class SpacedRepetitionValueFormatter extends ValueFormatter
{
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getAxisLabel(float value, AxisBase axis) {
        // The cast truncates toward zero, so 3.7 becomes "3". Only exactly 5.0 gets the "5+"
        // label.
        return value == 5.0f ? "5+" : String.valueOf((int) value);
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getBarLabel(BarEntry barEntry) {
        // A null entry yields a null label rather than an exception.
        if (barEntry != null) {
            return String.valueOf((int) barEntry.getY());
        }
        return null;
    }
}
