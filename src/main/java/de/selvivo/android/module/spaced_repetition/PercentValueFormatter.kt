package de.selvivo.android.module.spaced_repetition

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Shows a chart value as a whole percentage, e.g. 42.7 as "42%".
 */
class PercentValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()}%"
    }
}
