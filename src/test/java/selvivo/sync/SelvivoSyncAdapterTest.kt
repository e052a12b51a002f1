package selvivo.sync

import apiresponses.ProgressUpdateListener
import backend.BackendServer
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.lecture.LectureTimestampTransaction
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.presentation.videolecture.LectureViewModel
import de.selvivo.android.app.presentation.videolecture.discussion.AddCommentTransaction
import de.selvivo.android.app.presentation.videolecture.discussion.DiscussionViewModel
import de.selvivo.android.app.presentation.videolecture.notes.NotesViewModel
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.model.AnswerSubmission
import de.selvivo.android.model.Comment
import de.selvivo.android.model.LearnProgress
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Note
import de.selvivo.android.model.QuizAnswerRecord
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.module.lecture.quiz.CopyToRealmTransaction
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel
import de.selvivo.android.runSync
import de.selvivo.android.signIn
import events.ProgressSyncedEvent
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The background sync: what was kept on the device while the back end could not be reached goes out with the next sync. */
@RunWith(RobolectricTestRunner::class)
class SelvivoSyncAdapterTest {

    /**
     * A getter, so each access asks SelvivoApplication for the current instance instead of holding
     * one from an earlier test.
     */
    private val app get() = SelvivoApplication.getInstance()
    /**
     * Set once the lecture has loaded; the first test later asks its repository for the resume
     * point.
     */
    private lateinit var lectures: LectureViewModel

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
        val course = CourseTrinityViewModel().also { app.appComponent.inject(it) }
        course.getCourseContent("heart-and-circulation")
        // The course has to have arrived before the lecture is asked for.
        awaitOnMainLooper("no course") { course.getCourse().value }
        lectures = LectureViewModel().also { app.appComponent.inject(it) }
        lectures.getLecture("101")
        awaitOnMainLooper("no lecture") { lectures.lectureState.value }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Watching to second 42 and a note, as the player and the lecture's notes page keep them. */
    private fun watchAndNote(note: String) {
        // Stores playback position 42 for lecture l_101 in its own transaction; the first test
        // expects resumeLecture to report these 42 seconds after the sync.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(LectureTimestampTransaction(Lecture.getLecture(realm, "l_101"), 42, 1_700_000_000))
        }
        // The note goes through NotesViewModel as a user's note does, so it waits locally for the
        // next sync.
        NotesViewModel().sendNote("l_101", note, 30_000)
    }

    /**
     * Content that tells the summary note apart from the watchAndNote note in the second test's
     * queries.
     */
    private val summary = "Systole, then diastole."

    /**
     * refresh brings the instance up to the latest Realm version, so block sees what the sync
     * wrote elsewhere; use closes the instance afterwards.
     */
    private fun <T> stored(block: (Realm) -> T): T = Realm.getDefaultInstance().use { it.refresh(); block(it) }

    @Test
    fun progressAnAnswerANoteAndACommentKeptOnTheDeviceReachTheBackEndAndAreMarkedSynchronized() {
        watchAndNote("Isovolumetric contraction: all valves closed.")
        Realm.getDefaultInstance().use { realm ->
            val record = QuizAnswerRecord().apply { questionId = 5011; answers = RealmList<Int>().apply { add(1) }; time = 1_700_000_000 }
            realm.executeTransaction(CopyToRealmTransaction(AnswerSubmission().apply { questions = RealmList<QuizAnswerRecord>().apply { add(record) } }, realm))
            // AddCommentTransaction needs a DiscussionViewModel with a user source, taken here
            // from an injected AuthenticationViewModel.
            val discussion = DiscussionViewModel().apply {
                userDataSource = AuthenticationViewModel().also { app.appComponent.injectAuthenticationViewModel(it) }.userRepository as UserRepository
            }
            realm.executeTransaction(AddCommentTransaction(realm, 101, "Is the dicrotic notch in the aorta only?", discussion))
        }

        // One sync run has to push all four kinds of pending data.
        runSync()

        stored { realm ->
            assertEquals(0, realm.where(LearnProgress::class.java).findAll().size)
            assertEquals(0, realm.where(AnswerSubmission::class.java).findAll().size)
            val note = realm.where(Note::class.java).findFirst()!!
            assertTrue(note.isSynchronized && note.uid > 0)
            val comment = realm.where(Comment::class.java).equalTo("content", "Is the dicrotic notch in the aorta only?").findFirst()!!
            assertTrue(comment.isSynchronized && comment.uid > 0)
        }
        // Reading the resume point back as 42 seconds shows that the progress push reached the
        // back end.
        assertEquals(42, runBlocking { lectures.repository.resumeLecture("c_12") }!!.seconds)
    }

    @Test
    fun aPushThatFailsStaysPendingUntilTheNextSync() {
        watchAndNote("The second heart sound closes the semilunar valves.")
        // a summary note, as the lecture's summary page keeps it; its failed push must count as answered
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Attached straight to the lecture's notes with isRetrievalPractice set, bypassing
                // NotesViewModel.
                Lecture.getLecture(it, "l_101").notes.add(it.copyToRealmOrUpdate(Note().apply { content = summary; isRetrievalPractice = true }))
            }
        }
        BackendServer.shared().setMaintenance(true)
        runSync()
        stored { realm ->
            assertEquals(1, realm.where(LearnProgress::class.java).findAll().size)
            assertFalse(realm.where(Note::class.java).notEqualTo("content", summary).findFirst()!!.isSynchronized)
            assertEquals(0, realm.where(Note::class.java).equalTo("content", summary).findFirst()!!.uid)
        }

        // Back out of maintenance, the same kind of sync now clears the progress and gives both
        // notes back-end state.
        BackendServer.shared().setMaintenance(false)
        runSync()
        stored { realm ->
            assertEquals(0, realm.where(LearnProgress::class.java).findAll().size)
            assertTrue(realm.where(Note::class.java).notEqualTo("content", summary).findFirst()!!.isSynchronized)
            assertTrue(realm.where(Note::class.java).equalTo("content", summary).findFirst()!!.uid > 0)
        }
    }

    @Test
    fun aProgressAnswerForAUserWithNoProgressYetStillReportsTheProgressSynced() {
        // Collects events from the default EventBus; unregistering in finally keeps a failing call
        // from leaving the subscriber registered.
        val synced = mutableListOf<ProgressSyncedEvent>()
        val subscriber = object { @Subscribe fun onProgressSynced(event: ProgressSyncedEvent) { synced.add(event) } }
        EventBus.getDefault().register(subscriber)
        try {
            // The progress object is empty, so there is no entry for lecture 101, yet exactly one
            // ProgressSyncedEvent must be posted.
            ProgressUpdateListener(arrayListOf("101"), ArrayList<Long>()).onResponse(JSONObject("{\"progress\":{}}"))
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
        // Subscribers run on the posting thread by default, so the event is already collected when
        // onResponse returns.
        assertEquals(1, synced.size)
    }
}
