/*
 * Checks that the course view model, once the application's component injects it, fetches a course
 * by its hyphenated key, publishes it through getCourse with an accessible status and writes it
 * into Realm with its lectures. Before each test the shared BackendServer is reset, earlier test
 * state is cleared and a user signs in.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity

import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.signIn
import de.selvivo.android.model.Course
import de.selvivo.android.service.response.ResponseStatusCode
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The course screen's view model, injected by the app's component, loads a course from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseTrinityViewModelTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    /** The application starts Koin once a process; Robolectric makes one application a test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsACourseByItsNormalizedTitleAndStoresItWithItsLectures() {
        val viewModel = CourseTrinityViewModel()
        // The view model is made with its plain constructor, so its dependencies come only from
        // this call, which has to come before getCourseContent.
        SelvivoApplication.getInstance().appComponent.inject(viewModel)

        viewModel.getCourseContent("heart-and-circulation")

        // The course arrives asynchronously, so the test waits on the main looper until getCourse
        // holds a value, failing with the given message otherwise.
        val course = awaitOnMainLooper("no course loaded") { viewModel.getCourse().value }
        assertEquals(ResponseStatusCode.CONTENT_ACCESSIBLE, course.requestStatusCode)
        assertEquals("Heart and circulation", course.title)
        Realm.getDefaultInstance().use { realm ->
            val stored = Course.getCourse(realm, "c_12")
            // Lectures are stored in the server's order, and only the first of the three is
            // accessible.
            assertEquals(listOf("l_101", "l_102", "l_103"), stored.lectures.map { it.uId })
            assertEquals(listOf(true, false, false), stored.lectures.map { it.isAccessible })
        }
    }
}
