package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the chart's y axis with whole numbers (match score in percent, minutes).
 */
internal class AxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }
}
