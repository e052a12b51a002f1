package app.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.presentation.duedate.DueDateFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.startClean
import de.selvivo.android.R
import de.selvivo.android.runQueuedWork
import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.home.AssignmentsActivity
import de.selvivo.android.signIn
import de.selvivo.android.startAtHome
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Calendar

/** The study planner as a signed-in user uses it: list, self-assignment, due date, removal and filter. */
@RunWith(RobolectricTestRunner::class)
class StudyPlannerTest {

    @Before
    fun setUp() {
        startClean()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** Closes what the test opened, so that no screen stays subscribed to the bus for the next test. */
    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    private fun titles(activity: Activity): List<String> {
        runQueuedWork()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.value_text).text.toString() }
    }

    /** Waits until the list shows [expected] entries (each change is read back from the server). */
    private fun awaitTitles(activity: Activity, expected: Int) =
        awaitOnMainLooper("list of $expected") { titles(activity).takeIf { it.size == expected } }

    private fun row(activity: Activity, title: String) =
        activity.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.value_text).text == title }
        }

    /** Picks a day [days] from today in the due-date dialog and saves it. */
    private fun saveDueDate(activity: Activity, days: Int) {
        val dialog = awaitOnMainLooper("due date dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        awaitOnMainLooper("due date ready") { runQueuedWork(); dialog.findViewById<TextView>(R.id.query_text).takeIf { it.hasOnClickListeners() } }
            .performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        val picker = ShadowDatePickerDialog.getLatestDialog() as android.app.DatePickerDialog
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun openMenu(activity: Activity, title: String, item: Int) {
        row(activity, title).findViewById<android.view.View>(R.id.left_icon).performClick()
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(item)) }
    }

    /** The home screen's Study plan tab, left for another tab and opened again (the screen keeps one tab for it). */
    private fun openStudyPlanTab(): androidx.fragment.app.FragmentActivity {
        val activity = startAtHome().also { opened.add(it) }.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for (tab in listOf(1, 0, 1)) {
            tabs.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun aUserSelfAssignsACourseMovesItsDueDateFiltersAndRemovesIt() {
        signIn("jonas.weber@example.org", "nierenbecken7")
        val activity = openStudyPlanTab()
        awaitTitles(activity, 1)

        // the course screen offers the due-date dialog for a course that the user has not assigned to themselves
        DueDateFragment().apply { arguments = Bundle().apply { putString("scope", "course"); putInt("arg_course_uid", 12) } }
            .show(activity.supportFragmentManager, "dueDate")
        saveDueDate(activity, 3)
        assertEquals(listOf("Heart and circulation", "The kidney"), awaitTitles(activity, 2))

        // the entry's menu moves its due date past the teacher's assignment
        openMenu(activity, "Heart and circulation", R.id.action_due_date)
        saveDueDate(activity, 20)
        awaitOnMainLooper("due date moved") { titles(activity).takeIf { it == listOf("The kidney", "Heart and circulation") } }

        // the filter screen: only what the user assigned to themselves
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StudyPlannerFilterActivity::class.java.name, request.intent.component!!.className)
        val filter = open(StudyPlannerFilterActivity::class.java, request.intent)
        filter.findViewById<android.view.View>(R.id.chip10).performClick()
        filter.findViewById<android.view.View>(R.id.chip_filter_button).performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        awaitOnMainLooper("filtered") { titles(activity).takeIf { it == listOf("Heart and circulation") } }

        // remove, confirmed
        openMenu(activity, "Heart and circulation", R.id.option_remove)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTitles(activity, 0)
    }

    /** The daily estimate: the course's video seconds spread over the study days left, by days per week. */
    @Test
    fun theDueDateDialogEstimatesTheDailyStudyTime() {
        signIn("jonas.weber@example.org", "nierenbecken7")
        val activity = open(AssignmentsActivity::class.java)
        DueDateFragment().apply { arguments = Bundle().apply { putString("scope", "course"); putInt("arg_course_uid", 12) } }
            .show(activity.supportFragmentManager, "dueDate")
        val dialog = awaitOnMainLooper("due date dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        awaitOnMainLooper("due date ready") { runQueuedWork(); dialog.findViewById<TextView>(R.id.query_text).takeIf { it.hasOnClickListeners() } }
            .performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 6) }
        val picker = ShadowDatePickerDialog.getLatestDialog() as android.app.DatePickerDialog
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        val estimate = dialog.findViewById<TextView>(R.id.search_panel_title)
        // 2460 s over 6 days
        assertEquals("About 0:06 h a day", estimate.text.toString())

        // one study day a week leaves one day for all of it
        val daysPerWeek = dialog.findViewById<android.widget.AutoCompleteTextView>(R.id.search_panel_search_input)
        daysPerWeek.setText("1")
        daysPerWeek.onItemClickListener.onItemClick(null, daysPerWeek, 0, 0)
        assertEquals("About 0:41 h a day", estimate.text.toString())

        // a due date of today leaves one day for all of it, whatever the days per week
        daysPerWeek.setText("7")
        val today = Calendar.getInstance()
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        assertEquals("About 0:41 h a day", estimate.text.toString())
    }
}
