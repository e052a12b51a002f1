package de.selvivo.android

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.response.ResponseStatusCode
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Signs a user in as the login screen does: through the UserRepository that the app's component hands out. */
fun signIn(email: String, password: String): ResponseStatusCode {
    val viewModel = AuthenticationViewModel()
    SelvivoApplication.getInstance().appComponent.injectAuthenticationViewModel(viewModel)
    return runBlocking {
        (viewModel.userRepository as UserRepository).authenticateUser(
            mutableMapOf("email" to email, "password" to password), "login/institution/6081.json")
    }
}

/** Runs the main looper until [value] gives something (the network calls run on their own threads). */
fun <T : Any> awaitOnMainLooper(what: String, value: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError(what)
}

/**
 * Waits until work is queued with ApiService (a JobIntentService) and hands it [work], as the system would; Robolectric
 * keeps the queued job, not its intent, so the test names the work (the action and extras the app's call queued).
 */
fun runApiServiceWork(work: Intent) {
    val app = RuntimeEnvironment.getApplication()
    val scheduler = app.getSystemService(JobScheduler::class.java)
    awaitOnMainLooper("no work queued with ApiService") { scheduler.allPendingJobs.takeIf { it.isNotEmpty() } }
    scheduler.cancelAll()
    val service = Robolectric.buildService(ApiService::class.java).create().get()
    ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        .invoke(service, work.setClass(app, ApiService::class.java))
}
