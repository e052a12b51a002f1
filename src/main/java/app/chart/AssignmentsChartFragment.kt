/*
 * Shows a line chart with two series per item date, match score and minutes, plus an optional
 * summary banner that counts open question and minute assignments. onCreateView registers on the
 * EventBus and sends the requests through ApiService. The results come back as
 * AssignmentsChartEvent and AssignmentsChartNotificationEvent on the main thread and are drawn by
 * the two subscriber methods. Picking a date sets the endDay query fragment and reloads; clearing
 * the field empties it and reloads. The companion's range and showSummary are shared by every
 * instance and are read on each request.
 */
package app.chart

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import apievents.AssignmentsChartEvent
import app.event.AssignmentsChartNotificationEvent
import app.event.RefreshChartEvent
import app.ui.binding.ChartBinding
import com.adjust.sdk.Util
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.service.api.ApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class AssignmentsChartFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set to null in onDestroyView; the handlers reach views through ?. so that later events leave
     * views alone.
     */
    private var binding: ChartBinding? = null

    private lateinit var chart: LineChart

    /**
     * False until the first onResume, which skips reloading because onCreateView has already sent
     * the first request.
     */
    private var resumed = false

    /**
     * Taken when the fragment is constructed and used only to open the date picker on that day.
     */
    private val startDate: Date = Calendar.getInstance().time

    /**
     * Query fragment passed with each chart request; empty means no end-day filter, otherwise for
     * example "&end_day=3".
     */
    private var endDay = ""

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = ChartBinding.inflate(layoutInflater, viewGroup)
        val application = context?.applicationContext as SelvivoApplication
        val appComponent = application.appComponent
        EventBus.getDefault().register(this)
        // The answer arrives later as an AssignmentsChartEvent handled by
        // onAssignmentsChartReceived; on first creation endDay is still empty.
        ApiService.getAssignmentsChart(timezoneOffset, range, requireContext(), endDay)
        // Since showSummary lives in the companion, hiding the summary once stops this request for
        // every later instance.
        if (showSummary) ApiService.getAssignmentsChartNotification(context)
        return binding!!.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartNotificationReceived(assignmentsChartNotificationEvent: AssignmentsChartNotificationEvent) {
        val response = assignmentsChartNotificationEvent.response
        binding?.summaryLayout?.visibility = View.VISIBLE
        if (response.questionAssignments?.ids != null && response.minuteAssignments?.ids != null) {
            val questions = resources.getQuantityString(R.plurals.question_plural, response.questionAssignments!!.ids!!.size, response.questionAssignments!!.ids!!.size)
            val assignments = resources.getQuantityString(R.plurals.assignment_minutes_plural, response.minuteAssignments!!.ids!!.size, response.minuteAssignments!!.ids!!.size)
            if (binding?.valueText == null) return
            binding?.valueText?.text = java.lang.String.format(Locale.US, resources.getString(R.string.assignments_chart_alert), questions, assignments)
        } else if (response.questionAssignments != null && response.questionAssignments!!.ids != null) {
            val questions = resources.getQuantityString(R.plurals.question_plural, response.questionAssignments!!.ids!!.size, response.questionAssignments!!.ids!!.size)
            if (binding?.valueText == null) return
            binding?.valueText?.text = java.lang.String.format(Locale.US, resources.getString(R.string.assignments_chart_alert_one), questions)
        } else if (response.minuteAssignments != null && response.minuteAssignments!!.ids != null) {
            val assignments = resources.getQuantityString(R.plurals.assignment_minutes_plural, response.minuteAssignments!!.ids!!.size, response.minuteAssignments!!.ids!!.size)
            if (binding?.valueText == null) return
            binding?.valueText?.text = java.lang.String.format(Locale.US, resources.getString(R.string.assignments_chart_alert_one), assignments)
        } else {
            binding?.summaryLayout?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartReceived(assignmentsChartEvent: AssignmentsChartEvent) {
        binding?.loadingBar?.visibility = View.GONE
        val assignmentsChart = assignmentsChartEvent.response
        if (assignmentsChart != null) {
            val assignmentsChartItems = assignmentsChart.items
            val yAxis = chart.axisLeft
            yAxis.valueFormatter = AxisValueFormatter()
            val xAxis = chart.xAxis
            xAxis.valueFormatter = DateValueFormatter()
            var matchScoreSet: MutableList<Entry> = ArrayList()
            var minutesSet: MutableList<Entry> = ArrayList()
            for (i in assignmentsChartItems.indices) {
                matchScoreSet.add(Entry(assignmentsChartItems[i].date, assignmentsChartItems[i].matchScore))
                minutesSet.add(Entry(assignmentsChartItems[i].date, assignmentsChartItems[i].minutes))
            }
            // The unit text shows only when there are no items; an empty chart still gets two
            // empty data sets.
            if (matchScoreSet.size == 0) {
                binding?.unitText?.visibility = View.VISIBLE
            } else {
                binding?.unitText?.visibility = View.GONE
            }
            val matchScoreDataSet: LineDataSet
            val minutesDataSet: LineDataSet
            // The labels are never shown because onViewCreated disables the legend.
            matchScoreDataSet = LineDataSet(matchScoreSet, "DataSet 1")
            minutesDataSet = LineDataSet(minutesSet, "DataSet 2")
            matchScoreDataSet.setDrawIcons(false)
            minutesDataSet.setDrawIcons(false)
            matchScoreDataSet.color = resources.getColor(R.color.chartLine)
            matchScoreDataSet.setCircleColor(resources.getColor(R.color.chartLine))
            minutesDataSet.color = resources.getColor(R.color.chartLine2)
            minutesDataSet.setCircleColor(resources.getColor(R.color.chartLine2))
            matchScoreDataSet.lineWidth = 4f
            matchScoreDataSet.circleRadius = 5f
            matchScoreDataSet.circleHoleRadius = 3f
            minutesDataSet.lineWidth = 3.0f
            minutesDataSet.circleRadius = 4f
            minutesDataSet.circleHoleRadius = 2.0f
            matchScoreDataSet.formLineWidth = 2.0f
            matchScoreDataSet.formSize = 3.0f
            matchScoreDataSet.setDrawValues(false)
            minutesDataSet.formLineWidth = 2.0f
            minutesDataSet.formSize = 15.0f
            minutesDataSet.setDrawValues(false)
            matchScoreDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            minutesDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            // Match score is added first and minutes second, so they are data set indexes 0 and 1.
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            dataSets.add(matchScoreDataSet)
            dataSets.add(minutesDataSet)
            val data = LineData(dataSets)
            chart.data = data
            // Redraws with the new data.
            chart.invalidate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // While paused, this fragment gets no events, so chart results that arrive then are
        // dropped until the next reload.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshChart(refreshChartEvent: RefreshChartEvent?) {
        loadAssignmentsChart()
    }

    override fun onResume() {
        super.onResume()
        // onCreateView has already registered for the first resume, so this check avoids a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!resumed) {
            resumed = true
            return
        }
        // Every resume after the first refetches with the current range and endDay.
        loadAssignmentsChart()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // chart must be assigned here before any AssignmentsChartEvent arrives, because
        // onAssignmentsChartReceived reads it without a check.
        chart = binding?.chart!!
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        val x = chart.xAxis
        x.enableGridDashedLine(10f, 10f, 0f)
        x.setDrawGridLines(false)
        x.setDrawAxisLine(true)
        x.position = XAxis.XAxisPosition.BOTTOM
        x.isGranularityEnabled = true
        val yl = chart.axisLeft
        val yr = chart.axisRight
        yr.isEnabled = false
        // Keeps the left axis from starting at zero.
        yl.axisMinimum = 0.1f
        yl.setDrawGridLines(false)
        yl.setDrawAxisLine(true)
        yl.isGranularityEnabled = true
        chart.animateX(1500)
        chart.legend.isEnabled = false
        val startCal = Calendar.getInstance()
        startCal.time = startDate
        val year = startCal.get(Calendar.YEAR)
        val month = startCal.get(Calendar.MONTH)
        val day = startCal.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
        // Only the current day or later can be picked, so the end-day offset computed in onDateSet
        // is never negative.
        datePickerDialog.datePicker.minDate = Date().time
        binding?.inputLayout?.editText!!.setOnClickListener {
            val dpDialog = datePickerDialog
            dpDialog.show()
        }
        // Hides the banner for this view and, through the companion flag, for later instances.
        binding?.infoIcon?.setOnClickListener { hideSummary(this) }
        binding?.arrowIcon?.setOnClickListener { AlertClickListener(this@AssignmentsChartFragment, 0).onClick(it) }
        if (!showSummary) {
            binding?.summaryLayout?.visibility = View.GONE
        }
    }

    /**
     * The picked calendar keeps the current time of day, and only year, month and day change. The
     * millisecond difference is cut to whole days: today gives 0, and three days ahead gives about
     * 3 days plus a few milliseconds, so 3.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val currentCal = Calendar.getInstance()
        val spinnerDateCal = Calendar.getInstance()
        spinnerDateCal[year, month] = day
        // The picker's month starts at 0, so month 0 is shown as 1.
        binding?.inputLayout?.editText!!.setText(java.lang.String.format(Locale.US, "%d-%d-%d", year, month + 1, day)) // month is 0-indexed
        val difference = spinnerDateCal.timeInMillis - currentCal.timeInMillis
        val daysInMilli = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
        endDay = "&end_day=$daysInMilli"
        // endDay was just set to a non-empty value, so the close icon is installed on every date
        // pick; clicking it runs clearFilter.
        if (!Util.equalString(endDay, "")) {
            binding?.inputLayout?.setEndIconMode(-1)
            binding?.inputLayout?.setEndIconDrawable(resources.getDrawable(R.drawable.quantum_ic_close_grey600_24))
            binding?.inputLayout?.setEndIconOnClickListener { clearFilter(this) }
        }
        loadAssignmentsChart()
    }

    /**
     * Shows the loading bar, which onAssignmentsChartReceived hides again when the result arrives.
     */
    private fun loadAssignmentsChart() {
        binding?.loadingBar?.visibility = View.VISIBLE
        ApiService.getAssignmentsChart(timezoneOffset, range, context, endDay)
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Read on every request, so a change made through selectAssignmentType applies from the
         * next load or resume.
         */
        var range = 3
        private var showSummary = true

        /**
         * Timezone offset in whole hours, converted to minutes with the sign inverted
         */
        val timezoneOffset: Int = run {
            val tz = TimeZone.getDefault()
            // toHours truncates, so UTC+1 gives 1 and then -60, and UTC+5:30 gives 5 and then
            // -300. The value is computed once when the class loads, so later offset changes, such
            // as daylight saving, are not picked up.
            var offset = TimeUnit.MILLISECONDS.toHours(tz.getOffset(System.currentTimeMillis()).toLong()).toInt()
            offset *= -60
            offset
        }

        /**
         * Sets the assignment type that later chart requests send: 3 all, 2 assigned, 1
         * self-assigned.
         */
        fun selectAssignmentType(type: Int) {
            range = type
        }

        fun hideSummary(assignmentsChartFragment: AssignmentsChartFragment) {
            // The flag is cleared before the layout is hidden, so onCreateView and onViewCreated
            // in later instances also skip the summary.
            showSummary = false
            assignmentsChartFragment.binding?.summaryLayout?.visibility = View.GONE
        }

        /**
         * Undoes a date filter: it empties endDay, clears the field, resets the end icon and
         * reloads without an end day.
         */
        private fun clearFilter(assignmentsChartFragment: AssignmentsChartFragment) {
            assignmentsChartFragment.endDay = ""
            assignmentsChartFragment.binding?.inputLayout?.editText!!.text.clear()
            assignmentsChartFragment.binding?.inputLayout?.setEndIconMode(DEFAULT_MODE)
            assignmentsChartFragment.loadAssignmentsChart()
        }
    }
}
