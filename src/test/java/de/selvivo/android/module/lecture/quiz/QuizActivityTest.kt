/*
 * Tests a lecture's quiz across QuizActivity, QuizOverviewActivity and the spaced repetition deck.
 * setUp resets the back end, forgets earlier tests, signs in and loads the course so lecture 101
 * and its questions are stored. quizTab() hosts the lecture quiz fragment in a bare
 * AppCompatActivity and waits for its counting buttons. Each test opens QuizActivity from the
 * tab's third button, answers by clicking answer views found by numeric id, and waits for each
 * answer to be saved. Counts are then checked on a fresh quiz tab, the overview or the deck, which
 * read the saved answers.
 */
package de.selvivo.android.module.lecture.quiz

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.QueuedWork
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.awaitStarted
import de.selvivo.android.inSight
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import de.selvivo.android.app.presentation.videolecture.QuizFragment as LectureQuizTab
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity

/** A lecture's quiz: the lecture screen's quiz tab opens QuizActivity, whose answers the stand-in keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QueuedWork::class])
class QuizActivityTest {

    @Before
    fun setUp() {
        // Unlike the other tests here, setup starts from a reset back end and forgetEarlierTests
        // instead of startClean.
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
        // the course screen stores the course with its lectures
        val course = CourseTrinityViewModel().also { SelvivoApplication.getInstance().appComponent.inject(it) }
        // The wait below ends only once the view model holds a course value, so later quiz tabs
        // find lecture 101 already stored.
        course.getCourseContent("heart-and-circulation")
        awaitOnMainLooper("no course") { course.getCourse().value }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The lecture screen's quiz tab for lecture 101, once its buttons tell the counts. */
    private fun quizTab(): AppCompatActivity {
        // A bare host activity is enough: it gets a FrameLayout with the fragment_container id,
        // and the fragment is added there.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.fragment_container })
        // commitNow adds the fragment synchronously, so its views exist before the wait below
        // looks for them.
        host.supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, LectureQuizTab().apply { arguments = Bundle().apply { putInt("lecture_uid", 101) } })
            .commitNow()
        // The button starts with the placeholder text "Third button"; any other text means the
        // fragment has filled in its counts.
        awaitOnMainLooper("no quiz buttons") { host.findViewById<TextView>(R.id.thirdButton)?.takeIf { it.text != "Third button" } }
        return host
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun answersRightAndWrongAndTheLectureOverviewFollows() {
        val tab = quizTab()
        // Before any answer, all three questions of lecture 101 count as open.
        assertEquals("Open (3)", text(tab, R.id.fourthButton))
        tab.findViewById<View>(R.id.thirdButton).performClick()
        // The tab's third button records a QuizActivity intent with the application; the quiz is
        // built from that intent.
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val next = quiz.findViewById<View>(R.id.lecture_detail_header_view).findViewById<Button>(R.id.button)

        // the first question right ("Sure"), the second wrong ("Guessed")
        assertEquals("Which valves close at the start of systole?", text(quiz, R.id.question_title))
        // View 1 is the first question's right answer and button1 the "Sure" rating; the next
        // button is enabled once the answer is saved.
        quiz.findViewById<View>(1).performClick()
        quiz.findViewById<View>(R.id.button1).performClick()
        awaitOnMainLooper("first answer not saved") { next.takeIf { it.isEnabled } }
        assertEquals("1", text(quiz, R.id.name_text))
        next.performClick()
        assertEquals("What is the phase of isovolumetric contraction?", text(quiz, R.id.question_title))
        // View 5 is a wrong answer to the second question (view 4 is right, as the second test
        // shows); three_button_button3 is the "Guessed" rating.
        quiz.findViewById<View>(5).performClick()
        quiz.findViewById<View>(R.id.three_button_button3).performClick()
        awaitOnMainLooper("second answer not saved") { text(quiz, R.id.status_text).takeIf { it == "1" } }

        val again = quizTab()
        // Traced: of three questions one was right (memorized), one wrong (due) and one never
        // reached (open), so each button shows 1.
        assertEquals("Due (1)", text(again, R.id.firstButton))
        assertEquals("Memorized (1)", text(again, R.id.secondButton))
        assertEquals("Open (1)", text(again, R.id.fourthButton))
    }

    /** QuizOverviewActivity's lecture overview (nothing in the app starts it; its intent) counts a quiz answered all right and restarts it. */
    @Test
    fun aQuizAnsweredAllRightIsRestarted() {
        val tab = quizTab()
        tab.findViewById<View>(R.id.thirdButton).performClick()
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val next = quiz.findViewById<View>(R.id.lecture_detail_header_view).findViewById<Button>(R.id.button)
        // Right answers per question: view 1, view 4, and both views 6 and 7 of the multiple
        // choice; i indexes the three questions.
        for ((i, answers) in listOf(listOf(1), listOf(4), listOf(6, 7)).withIndex()) {
            answers.forEach { quiz.findViewById<View>(it).performClick() }
            quiz.findViewById<View>(R.id.button1).performClick()
            // Only the first two questions have a next one; after the third the quiz should finish
            // by itself, which the wait below checks.
            if (i < 2) {
                // name_text counts the saved answers, so it must reach i + 1 before moving on.
                awaitOnMainLooper("answer $i not saved") { text(quiz, R.id.name_text).takeIf { it == "${i + 1}" } }
                next.performClick()
            }
        }
        awaitOnMainLooper("the quiz goes on") { runQueuedWork(); quiz.isFinishing.takeIf { it } }

        // The overview is started straight from its intent; the lecture uid goes as the string
        // "101" here, while quizTab passes 101 as an Int.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), QuizOverviewActivity::class.java)
            .putExtra("arg_fragment_intance", "quiz_overview").putExtra("arg_lecture_uid", "101")
        val overview = Robolectric.buildActivity(QuizOverviewActivity::class.java, intent).setup().get()
        val restart = overview.findViewById<View>(R.id.list_item4_header).findViewById<Button>(R.id.button)
        // The restart button must be both labelled and enabled before the counts are read.
        awaitOnMainLooper("no restart") { runQueuedWork(); restart.takeIf { it.text == "Restart quiz" && it.isEnabled } }
        // All three were answered right: none open, three right, none wrong.
        listOf("0 open", "3 right", "0 wrong").forEach { inSight(overview, it) }
        restart.performClick()
        val again = awaitStarted(QuizActivity::class.java, runWork = true)
        // The restarted quiz gets the lecture's three question ids as an ArrayList extra under
        // "question_ids_lis".
        assertEquals(arrayListOf(5011, 5012, 5013), again.getSerializableExtra("question_ids_lis"))
        // After the restart every question counts as open again: Open (3).
        assertEquals("Open (3)", text(quizTab(), R.id.fourthButton))
    }

    /** The deck's screen lists the card answered wrong; removed on its question screen, the deck counts it no more. */
    @Test
    fun aCardIsRemovedFromTheDeck() {
        quizTab().findViewById<View>(R.id.thirdButton).performClick()
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        quiz.findViewById<View>(1).performClick()
        quiz.findViewById<View>(R.id.button1).performClick()
        val next = quiz.findViewById<View>(R.id.lecture_detail_header_view).findViewById<Button>(R.id.button)
        // The same first-right, second-wrong answers as the first test leave one card in the deck.
        awaitOnMainLooper("first answer not saved") { next.takeIf { it.isEnabled } }.performClick()
        quiz.findViewById<View>(5).performClick()
        quiz.findViewById<View>(R.id.three_button_button3).performClick()
        awaitOnMainLooper("second answer not saved") { text(quiz, R.id.status_text).takeIf { it == "1" } }

        // Each call builds a new deck screen, so the later one reads the deck after the removal.
        val deck = { Robolectric.buildActivity(SpacedRepetitionActivity::class.java).setup().get() }
        val studyNow = deck().findViewById<Button>(R.id.primary_button)
        // the button studies the due cards once the deck's overview has come
        val due = awaitOnMainLooper("no card to study") {
            runQueuedWork()
            // The loop clicks only when the button is shown and enabled, and keeps polling until
            // the click has started an activity.
            if (studyNow.isShown && studyNow.isEnabled) studyNow.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val card = Robolectric.buildActivity(QuizActivity::class.java, due).setup().get()
        // Waits for answer view 5, which belongs to the second question, the one answered wrong.
        awaitOnMainLooper("no card") { runQueuedWork(); card.findViewById<View>(5) }
        // The options item is dispatched directly; it must report itself handled and leave a popup
        // menu behind.
        assertTrue(card.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_more_options)))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called with the delete item, as a tap on that item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete_question))
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Remove this question from your deck?", shadowOf(confirm).title)
        assertEquals(listOf("Remove", "Cancel"), listOf(android.app.AlertDialog.BUTTON_POSITIVE, android.app.AlertDialog.BUTTON_NEGATIVE)
            .map { confirm.getButton(it).text.toString() })
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the removal must close the card screen.
        awaitOnMainLooper("the card screen stays") { runQueuedWork(); card.isFinishing.takeIf { it } }

        val after = deck()
        // The new deck screen's caption must settle on 1 after the removal.
        awaitOnMainLooper("the card still counts") { runQueuedWork(); text(after, R.id.caption).takeIf { it == "1" } }
        assertEquals("Your deck", text(after, R.id.text2))
    }
}
