/*
 * Signs in, auto-logs in and logs out through the UserRepository that the application's component
 * injects into an AuthenticationViewModel, and checks the status code of each step. The back end
 * is reset before every test.
 */
package de.selvivo.android.app.core.repository.user

import backend.BackendServer
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.response.ResponseStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Signing in through the app's own UserRepository against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        // The reset comes before forgetEarlierTests. The reset refuses requests left from earlier
        // tests, and forgetEarlierTests waits for their sticky events and then drops them.
        BackendServer.shared().reset()
        forgetEarlierTests()
        val viewModel = AuthenticationViewModel()
        SelvivoApplication.getInstance().appComponent.injectAuthenticationViewModel(viewModel)
        // The cast fails unless the component hands out a UserRepository.
        repository = viewModel.userRepository as UserRepository
    }

    /** The application starts Koin once a process; Robolectric makes one application a test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun logIn(email: String, password: String) = runBlocking {
        // runBlocking makes each sign-in finish before the test reads its status.
        repository.authenticateUser(mutableMapOf("email" to email, "password" to password), LOGIN)
    }

    @Test
    fun signsInReadsTheUserBackAndSignsInAgainOnTheSession() {
        assertEquals(ResponseStatusCode.SUCCESSFUL_AUTHENTICATION, logIn("anna.berger@example.org", "herzkammer42"))
        // The signed-in user can be read right after authentication, and autoLoginUser then
        // succeeds on the session that sign-in left.
        assertEquals("1001", repository.currentUser!!.uId)
        assertEquals(ResponseStatusCode.AUTO_LOGIN_SUCCESS, runBlocking { repository.autoLoginUser() })

        runBlocking { repository.logout() }
        // After logout the session is gone, so auto-login fails.
        assertEquals(ResponseStatusCode.AUTHENTICATION_FAILED, runBlocking { repository.autoLoginUser() })
    }

    @Test
    fun aWrongPasswordAndABlockedUserAreRefusedWithTheirStatus() {
        assertEquals(ResponseStatusCode.LOGIN_FAILED, logIn("jonas.weber@example.org", "nierenbecken8"))
        // This refused account yields USER_NOT_SUBSCRIBED, a different status from the
        // LOGIN_FAILED of a wrong password.
        assertEquals(ResponseStatusCode.USER_NOT_SUBSCRIBED, logIn("lena.vogt@example.org", "leberlappen3"))
    }

    companion object {
        /**
         * This is the same login path that signIn in the shared test helpers uses.
         */
        const val LOGIN = "login/institution/6081.json"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Creates the shared server once, before this class's tests run; each setUp then only
            // resets it.
            BackendServer.shared()
        }
    }
}
