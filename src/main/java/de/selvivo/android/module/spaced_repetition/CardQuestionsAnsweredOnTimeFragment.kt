/*
 * Draws a line chart of a course's trend points, one point per list entry in order, on a
 * percentage y axis fixed to 0–100, with x-axis labels built from each point's days value. The
 * fragment holds its view binding only between onCreateView and onDestroyView, so showTrend must
 * be called within that window; outside it, every chart call is skipped through the null-safe
 * chain.
 */
package de.selvivo.android.module.spaced_repetition

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.FrameIncludeBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.selvivo.android.R
import model.CourseInfo

class CardQuestionsAnsweredOnTimeFragment : Fragment() {

    private var binding: FrameIncludeBinding? = null

    /**
     * Styling is reapplied on every call before the data check, so an empty trend still leaves a
     * configured chart showing the no-data text.
     */
    fun showTrend(trend: CourseInfo) {
        val chart = binding?.emptyState?.chart
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setDragEnabled(false)
        chart?.setHighlightPerTapEnabled(false)
        chart?.setHighlightPerDragEnabled(false)
        chart?.legend?.isEnabled = false
        chart?.axisRight?.isEnabled = false
        chart?.description?.isEnabled = false
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart?.xAxis?.enableGridDashedLine(5f, 5f, 0.0f)
        chart?.xAxis?.gridColor = ContextCompat.getColor(requireContext(), R.color.lightGrey)
        chart?.xAxis?.setLabelCount(3, true)
        chart?.xAxis?.setAvoidFirstLastClipping(true)
        chart?.xAxis?.textColor = ContextCompat.getColor(requireContext(), R.color.bottom_nav_bar_text)
        chart?.axisLeft?.setDrawAxisLine(false)
        chart?.axisLeft?.gridColor = ContextCompat.getColor(requireContext(), R.color.lightGrey)
        chart?.axisLeft?.axisMinimum = 0f
        chart?.axisLeft?.axisMaximum = 100f
        // Forcing five labels over the fixed 0 to 100 range places them at 0, 25, 50, 75 and 100.
        chart?.axisLeft?.setLabelCount(5, true)
        chart?.axisLeft?.textColor = ContextCompat.getColor(requireContext(), R.color.bottom_nav_bar_text)
        chart?.setVisibleYRangeMinimum(0f, YAxis.AxisDependency.LEFT)
        chart?.setVisibleYRangeMaximum(100f, YAxis.AxisDependency.LEFT)


        val entries = mutableListOf<Entry>()
        val points = trend.points?.toList()

        // if no data, set message
        if (points?.isEmpty() == true) {
            chart?.setNoDataText(getString(R.string.no_chart_data_available))
            chart?.clear()
            return
        }
        // The x value is the list position, not the days value; the axis formatter maps it back to
        // the point to read days.
        points?.forEachIndexed { index, item ->
            entries.add(Entry(index.toFloat(), item.value))
        }

        // set data
        val set = LineDataSet(entries, null)
        set.setDrawValues(false)
        set.color = ContextCompat.getColor(requireContext(), R.color.bar_colorGreen)
        set.setCircleColor(ContextCompat.getColor(requireContext(), R.color.bar_colorGreen))
        set.lineWidth = 2f
        set.circleRadius = 5f
        set.circleHoleRadius = 3f
        set.circleHoleColor = Color.WHITE
        val dataSets = mutableListOf<ILineDataSet>().apply { add(set) }
        val data = LineData(dataSets)
        chart?.data = data
        chart?.axisLeft?.valueFormatter = PercentValueFormatter()
        chart?.xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                try {
                    // value.toInt() truncates, so a label at x = 1.5 reads point 1; with five
                    // points and three forced labels, the labels sit at x = 0, 2 and 4.
                    val days = points?.get(value.toInt())?.days
                    return getString(R.string.chart_x_label, days)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An index outside the list, or any other failure, is logged, and the label is
                // formatted with 7 instead.
                return getString(R.string.chart_x_label, 7)
            }
        }
        chart?.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = FrameIncludeBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, and later showTrend calls then do
        // nothing.
        binding = null
    }
}
