package de.selvivo.android.module.medicalcourse.coursetrinity

import android.os.Looper
import backend.BackendServer
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.model.Course
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.response.ResponseStatusCode
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course screen's view model, injected by the app's component, loads a course from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CourseTrinityViewModelTest {

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        val authentication = AuthenticationViewModel()
        SelvivoApplication.getInstance().appComponent.injectAuthenticationViewModel(authentication)
        runBlocking {
            (authentication.userRepository as UserRepository).authenticateUser(
                mutableMapOf("email" to "anna.berger@example.org", "password" to "herzkammer42"), "login/institution/6081.json")
        }
    }

    /** The application starts Koin once a process; Robolectric makes one application a test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper until the course arrives (the request runs on its own thread). */
    private fun loadedCourse(viewModel: CourseTrinityViewModel): Course {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.getCourse().value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no course loaded")
    }

    @Test
    fun loadsACourseByItsNormalizedTitleAndStoresItWithItsLectures() {
        val viewModel = CourseTrinityViewModel()
        SelvivoApplication.getInstance().appComponent.inject(viewModel)

        viewModel.getCourseContent("heart-and-circulation")

        val course = loadedCourse(viewModel)
        assertEquals(ResponseStatusCode.CONTENT_ACCESSIBLE, course.requestStatusCode)
        assertEquals("Heart and circulation", course.title)
        Realm.getDefaultInstance().use { realm ->
            val stored = Course.getCourse(realm, "c_12")
            assertEquals(listOf("l_101", "l_102", "l_103"), stored.lectures.map { it.uId })
            assertEquals(listOf(true, false, false), stored.lectures.map { it.isAccessible })
        }
    }
}
