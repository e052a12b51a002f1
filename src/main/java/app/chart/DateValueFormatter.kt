/*
 * Formats chart x values as whole-day offsets from the current date, shown as abbreviated month
 * and day.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class DateValueFormatter : ValueFormatter() {

    /**
     * Locale.ENGLISH keeps month abbreviations in English whatever the device locale is.
     */
    private val format = SimpleDateFormat("MMM dd", Locale.ENGLISH)

    override fun getFormattedValue(value: Float): String {
        val date = Calendar.getInstance()
        date.time = Date()
        // toInt truncates toward zero, so 2.9 shifts by two days and -1.5 by one day back.
        date.add(Calendar.DAY_OF_MONTH, value.toInt())
        return format.format(date.time)
    }
}
