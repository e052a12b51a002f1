/*
 * Renders a course summary as a bar chart card: the title shows the total count, and each answer
 * becomes one bar in list order, with the last bar carrying a graduation-cap icon. onCreateView
 * wraps the inflated frame and the bound chart card in a SwitchedViewBinding, and
 * showCorrectAnswers reads the card binding back from that binding's tag, so drawing only works
 * between view creation and destruction.
 */
package de.selvivo.android.module.spaced_repetition

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.ui.binding.CorrectAnswersChartCardBinding
import app.ui.binding.SwitchedViewBinding
import de.selvivo.android.R
import model.CourseSummary

class CardTotalDeckFragment : Fragment() {

    private var binding: SwitchedViewBinding? = null

    fun showCorrectAnswers(correctAnswers: CourseSummary) {
        // A null binding gives null here, and every chart call is skipped; a tag of another type
        // would throw ClassCastException.
        val chartCardBinding = binding?.tag as CorrectAnswersChartCardBinding?
        val chart = chartCardBinding?.chart
        val title = chartCardBinding?.title
        title?.text = correctAnswers.total.count.toString()
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setHighlightPerTapEnabled(false)
        chart?.setHighlightPerDragEnabled(false)
        chart?.legend?.isEnabled = false
        chart?.description?.isEnabled = false
        chart?.xAxis?.setDrawGridLines(false)
        chart?.xAxis?.setDrawAxisLine(true)
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart?.xAxis?.setAvoidFirstLastClipping(false)
        chart?.xAxis?.valueFormatter = SpacedRepetitionValueFormatter()
        chart?.xAxis?.textSize = 20f
        chart?.xAxis?.textColor = ContextCompat.getColor(requireContext(), R.color.bottom_nav_bar_text)
        chart?.xAxis?.setLabelCount(6)
        chart?.xAxis?.axisLineColor = ContextCompat.getColor(requireContext(), R.color.lightGrey)
        chart?.axisRight?.isEnabled = false
        chart?.axisRight?.setDrawAxisLine(false)
        chart?.axisRight?.setDrawGridLines(false)
        chart?.axisLeft?.isEnabled = false
        chart?.axisLeft?.setDrawAxisLine(false)
        chart?.axisLeft?.setDrawGridLines(false)
        // Both y axes are hidden, but the left one still sets the scale, and a minimum of 0 makes
        // every bar rise from a zero baseline.
        chart?.axisLeft?.axisMinimum = 0f

        val entries = mutableListOf<BarEntry>()
        val answers = correctAnswers.answers

        // if no data, set message
        if (answers.isEmpty()) {
            chart?.setNoDataText(getString(R.string.no_chart_data_available))
            chart?.clear()
            return
        }
        answers.forEachIndexed { index, item ->
            val icon = if (index == answers.size - 1) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_cap_graduation)
            } else {
                null
            }
            entries.add(BarEntry(index.toFloat(), item.value, icon))
        }

        // set data
        val set = BarDataSet(entries, null)
        set.setValueFormatter(SpacedRepetitionValueFormatter())
        // BarDataSet picks colors by entry index modulo the list size, so a seventh bar would
        // reuse the first color.
        set.colors = listOf(
                ContextCompat.getColor(requireContext(), R.color.bar_colorArena),
                ContextCompat.getColor(requireContext(), R.color.bar_colorBlue),
                ContextCompat.getColor(requireContext(), R.color.bar_colorCelestial),
                ContextCompat.getColor(requireContext(), R.color.bar_colorCorsica),
                ContextCompat.getColor(requireContext(), R.color.bar_colorGreen),
                ContextCompat.getColor(requireContext(), R.color.bar_colorCheetah)
        )
        set.valueTextSize = 20f
        set.valueTextColor = Color.BLACK
        set.valueTypeface = Typeface.DEFAULT_BOLD
        set.setDrawValues(true)
        // A negative y offset lifts each icon 26 units upward from its default position.
        set.iconsOffset.y = -26f
        val dataSets = mutableListOf<IBarDataSet>().apply { add(set) }
        val data = BarData(dataSets)

        // Bars take half of the 1.0 spacing between consecutive index x values, leaving an equal
        // gap between them.
        data.barWidth = 0.5f
        chart?.data = data
        // The extra top offset of 32 leaves room above the tallest bar for its value text and
        // lifted icon, and the bottom 12 pads the x-axis labels.
        chart?.setExtraOffsets(0f, 32f, 0f, 12f)
        chart?.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.item_switch_chart, container, false)
        // the chart card is a required child of the inflated layout
        val chartCard = ViewBindings.findChildViewById<View>(view, R.id.chart_card)
        if (chartCard == null) {
            val resourceName = view.resources.getResourceName(R.id.chart_card)
            // A missing chart card fails immediately with the resource's name rather than at a
            // later null dereference.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val viewBinding = CorrectAnswersChartCardBinding.bind(chartCard)
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException.
        binding = SwitchedViewBinding(0, view as FrameLayout, viewBinding)
        return binding!!.frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
