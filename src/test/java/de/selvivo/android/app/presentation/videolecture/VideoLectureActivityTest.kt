/*
 * Drives the video lecture screen under Robolectric on a landscape tablet configuration against
 * the shared BackendServer. setUp resets that server, signs in, marks the user logged in and has
 * the course view model store the course; open then starts the activity for one lecture uid and
 * returns only once the pages list has an adapter and the player view exists. The helpers search
 * the visible view tree for exact texts, read page titles from the PageAdapter and tap page rows.
 * tearDown releases the player kept by PlayerHolder for the whole process and stops Koin, so each
 * test starts with a new player and a new DI context.
 */
package de.selvivo.android.app.presentation.videolecture

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.os.Looper
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSharedPreferences
import backend.BackendServer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptParser
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.model.Comment
import de.selvivo.android.model.LearnProgress
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel
import de.selvivo.android.runSync
import de.selvivo.android.signIn
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.videoplayer.player_lib.PlayerService
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

/**
 * The video lecture screen as the course screen opens it, on a tablet held sideways, where the discussion stands
 * beside the player and the pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class VideoLectureActivityTest {

    /**
     * A getter rather than a stored value, so each read resolves the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication

    @Before
    fun setUp() {
        // The reset comes before sign-in and the course fetch, so both meet a known server state
        // rather than whatever an earlier test left.
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
        // as the start marks a stored user signed in again
        AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).setLoggedIn(true)
        // the course screen stores the course with its lectures, then opens one
        val course = CourseTrinityViewModel().also { app.appComponent.inject(it) }
        // Starts the fetch; the wait below polls until the course LiveData holds a value, so every
        // test that opens a lecture finds its course already stored.
        course.getCourseContent("heart-and-circulation")
        awaitOnMainLooper("no course") { course.getCourse().value }
    }

    /** The player is one for the process (PlayerHolder); a screen left open keeps it. */
    @After
    fun tearDown() {
        // The safe calls make this a no-op when no screen created a player, as in the parser and
        // repository tests.
        PlayerHolder.instance?.getPlayer()?.release()
        // Stopping Koin lets the next test's application start its own context instead of finding
        // this one still running.
        stopKoin()
    }

    /**
     * The course uid is always c_12, the course the setup stored; setup() takes the activity
     * through create, start and resume before the wait.
     */
    private fun open(uid: String): VideoLectureActivity {
        val intent = Intent(app, VideoLectureActivity::class.java).putExtra("arg_lecture_uid", uid)
            .putExtra("arg_course_uid", "c_12")
        val activity = Robolectric.buildActivity(VideoLectureActivity::class.java, intent).setup().get()
        // the pages come with the stored lecture, the player with the server's
        awaitOnMainLooper("lecture not loaded") {
            // takeIf returns the adapter only when the player view is present too, so the wait
            // ends only when both the pages and the player are in place.
            activity.findViewById<RecyclerView>(R.id.recycler_view2).adapter?.takeIf { activity.findViewById<View>(R.id.player_view) != null }
        }
        return activity
    }

    /** The visible text view under [view] that shows [text], or null. */
    private fun find(view: View, text: String): TextView? = when {
        // A view that is not VISIBLE hides its whole subtree, so this test runs before the
        // TextView match and hidden copies of a text are never found.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // firstNotNullOfOrNull stops at the first child whose subtree yields a match; an empty
        // group gives null.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * recycler_view2 is the list of lecture pages.
     */
    private fun pages(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view2)

    /**
     * Titles come from the adapter's data rather than from laid-out rows, so pages scrolled off
     * screen still count; the cast fails if the list has no PageAdapter.
     */
    private fun titles(activity: Activity) = (pages(activity).adapter as PageAdapter).let { a -> (0 until a.itemCount).map { a.getPage(it).title } }

    /** Taps the row of the pages list that shows [title], once the list has laid it out. */
    private fun openPage(activity: Activity, title: String) {
        val list = pages(activity)
        // Only rows currently attached are scanned, so the wait lasts until the list has laid out
        // a row holding the title; the row itself is clicked so its own click listener fires.
        awaitOnMainLooper("no page $title") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, title) != null } }
            .performClick()
    }

    @Test
    fun aFreeLectureIsWatchedWithItsTranscriptAndDiscussionAndTheBackEndKeepsWhereItWasLeft() {
        val activity = open("l_101")
        val root = activity.window.decorView
        // detail_screen_text_view2 shows the lecture title.
        assertEquals("The cardiac cycle", activity.findViewById<TextView>(R.id.detail_screen_text_view2).text.toString())
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        // The media URI is the server's base URL plus files/lecture.mp4, so the free lecture
        // streams from the test server.
        assertEquals(BackendServer.shared().baseUrl() + "files/lecture.mp4",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // the lecture's own fetch, answered before or after its questions, leaves the quiz page in the list; the topic
        // reviews have none (README)
        awaitOnMainLooper("no quiz page") { titles(activity).takeIf { "Quiz" in it } }
        // The exact order matters: the quiz page is appended last once its data arrives.
        assertEquals(listOf("Transcript", "3D model", "Learning objectives", "Learning materials", "Notes", "Quiz"), titles(activity))

        // the 3D model page waits for its model, which the SDK's stand-in never loads
        openPage(activity, "3D model")
        // isShown also requires every ancestor to be visible, so a spinner on a hidden page does
        // not count.
        awaitOnMainLooper("no 3D model page") { activity.findViewById<ProgressBar>(R.id.progress_row_progress)?.takeIf { it.isShown } }
        activity.onBackPressedDispatcher.onBackPressed()

        // the transcript page shows the stand-in's English captions
        openPage(activity, "Transcript")
        // Searching from the decor view finds the caption text wherever the page places it.
        awaitOnMainLooper("no transcript") { find(root, "In systole the ventricles contract and eject blood.") }
        activity.onBackPressedDispatcher.onBackPressed()

        // the captions button lists the languages by name (the chosen one marked active); German goes to the player
        activity.findViewById<View>(R.id.captions_button).performClick()
        val languages = awaitOnMainLooper("no caption languages") {
            // The captions dialog lives in the player fragment's child fragment manager under the
            // tag captions; the wait ends once its list has laid out all three rows.
            activity.videoPlayerFragment!!.childFragmentManager.findFragmentByTag("captions")?.view?.findViewById<RecyclerView>(R.id.list)
                ?.takeIf { it.childCount == 3 }
        }
        val rows = (0 until 3).map { languages.getChildAt(it) }
        // Only the first word of each row is compared, so a marker after the name in the chosen
        // row does not disturb the check.
        assertEquals(listOf("off", "English", "German"), rows.map { it.findViewById<TextView>(R.id.title).text.split(" ")[0] })
        rows[2].performClick()
        awaitOnMainLooper("captions not German") {
            // singleOrNull demands exactly one selected text track group; its format id must end
            // in l_101.de.vtt, the German captions of this lecture.
            player.currentTracks.groups.singleOrNull { it.type == C.TRACK_TYPE_TEXT && it.isSelected }?.getTrackFormat(0)?.id
                ?.takeIf { it.endsWith("l_101.de.vtt") }
        }

        // a comment in the discussion beside the player
        val discussion = activity.findViewById<View>(R.id.tabletListContainer)
        // The tablet layout shows the discussion in tabletListContainer, so comments are searched
        // only inside it.
        awaitOnMainLooper("no discussion") { find(discussion, "Great summary of systole and diastole.") }
        find(discussion, "Write a comment")!!.performClick()
        activity.findViewById<EditText>(R.id.search_edit).setText("Why is diastole longer than systole?")
        activity.findViewById<View>(R.id.close_icon).performClick()

        // twenty seconds on, then leave
        repeat(2) { activity.findViewById<View>(R.id.fast_forward_button).performClick() }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // Leaving the screen has stored a LearnProgress row; its second is kept for the comparison
        // with the server after sync.
        val second = Realm.getDefaultInstance().use { it.where(LearnProgress::class.java).findFirst()!!.second }
        // At least rather than equal, as playback may have advanced past the jumps.
        assertTrue("watched to $second", second >= 20)

        // After the sync the comment carries a server uid and is marked synchronized, while the
        // progress row has left the local store.
        runSync()
        Realm.getDefaultInstance().use { realm ->
            val comment = realm.where(Comment::class.java).equalTo("content", "Why is diastole longer than systole?").findFirst()!!
            assertTrue(comment.isSynchronized && comment.uid > 0)
            assertNull(realm.where(LearnProgress::class.java).findFirst())
        }
        val repository = LectureViewModel().also { app.appComponent.inject(it) }.repository
        // The server's resume position for course c_12 must equal the second stored locally before
        // the sync.
        assertEquals(second, runBlocking { repository.resumeLecture("c_12") }!!.seconds)
    }

    @Test
    fun thePlayerKeepsPlayingInTheBackgroundWithNotificationControls() {
        val activity = open("l_101")
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        // generateSequence ends at the first null, so first() throws if no PlayerService start was
        // recorded.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == PlayerService::class.java.name }
        // Robolectric only records the start, so the service is built from that intent and run
        // through create and one start command.
        val service = Robolectric.buildService(PlayerService::class.java, started).create().startCommand(0, 1).get()
        // android.title is the notification's title extra, here the lecture title.
        assertEquals("The cardiac cycle", shadowOf(service).lastForegroundNotification!!.extras.getString("android.title"))

        // the notification follows the player as the screen pauses and plays it: ongoing, with Pause, while it plays
        val shown = { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101) }
        // Playing means both a Pause action and the ongoing flag; a paused notification must lack
        // at least one of them.
        val playing = { n: Notification -> n.actions.any { it.title == "Pause" } && n.flags and Notification.FLAG_ONGOING_EVENT != 0 }
        // the player's playback thread goes on as the clock does, which the test moves
        awaitOnMainLooper("not playing") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); player.isPlaying.takeIf { it } }
        for (plays in listOf(false, true)) {
            activity.findViewById<View>(R.id.play_button).performClick()
            // The play button toggles, so the first tap must show the player paused and the second
            // playing again.
            awaitOnMainLooper("the notification shows the player " + (if (plays) "paused" else "playing")) { shown().takeIf { playing(it) == plays } }
        }
        // Sends the Exit action's PendingIntent, as a tap in the notification would.
        shown().actions.first { it.title == "Exit" }.actionIntent.send()
        // Exit clears playWhenReady, so the player stays stopped.
        awaitOnMainLooper("still playing") { (!player.playWhenReady).takeIf { it } }
        awaitOnMainLooper("the notification shows the player playing") { shown().takeIf { !playing(it) } }
    }

    @Test
    fun aLockedLectureShowsWhatAnUnsubscribedUserSeesAndAMistakeIsReported() {
        // l_102 is the locked lecture of the stored course.
        val activity = open("l_102")
        assertEquals("Conduction system of the heart", activity.findViewById<TextView>(R.id.detail_screen_text_view2).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.locked_text).visibility)
        // The player view still has a player, but no media item is loaded for a locked lecture.
        assertNull(activity.findViewById<StyledPlayerView>(R.id.player_view).player!!.currentMediaItem)
        // Notes is the only page a locked lecture shows.
        assertEquals(listOf("Notes"), titles(activity))

        // the report menu, as the user taps it
        shadowOf(activity).clickMenuItem(R.id.menu_report_mistake)
        // The menu starts ReportMistakeActivity for a result; it is built from the recorded
        // intent, because Robolectric does not launch it.
        val report = Robolectric.buildActivity(ReportMistakeActivity::class.java,
            shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // The cast fails if the category text is shown in anything but a radio button.
        val category = awaitOnMainLooper("no categories") { find(report.window.decorView, "Audio or video problem") } as RadioButton
        category.performClick()
        val send = report.findViewById<View>(R.id.transfer_funds)
        // With a category chosen but no text, sending stays disabled.
        assertFalse(send.isEnabled)
        report.findViewById<EditText>(R.id.input).setText("The video does not start.")
        send.performClick()
        awaitOnMainLooper("report not sent") { report.isFinishing.takeIf { it } }
        // A sent report finishes the screen with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
    }

    @Test
    fun aCaptionCueWrittenInMinutesAndSecondsStartsAtItsSecond() {
        val cues = TranscriptParser.parse("WEBVTT\n\n00:05.000 --> 00:09.000\nIn systole the ventricles contract and eject blood.\n")
        // 00:05.000 has no hours part: 5 seconds, so the cue starts at 5000 ms.
        assertEquals(5000L, cues.single().start)
    }

    @Test
    fun theDataOfALockedLectureArriveThoughItsLearningObjectivesAreRefused() {
        val repository = LectureViewModel().also { app.appComponent.inject(it) }.repository
        var loaded: Lecture? = null
        // The callback receives the lecture; the wait below fails unless it is called with a
        // non-null value.
        repository.getLectureData(app, "l_102", "conduction-system-of-the-heart") { loaded = it }
        assertEquals("Conduction system of the heart", awaitOnMainLooper("lecture data not handed over") { loaded }.title)
    }
}
