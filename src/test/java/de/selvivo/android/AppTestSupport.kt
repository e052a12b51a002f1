package de.selvivo.android

import android.app.Service
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import org.robolectric.Robolectric
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.response.ResponseStatusCode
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

/** Hands each work item queued for a JobIntentService (ApiService) to a new instance of it, as the system would. */
fun runQueuedWork() {
    while (QueuedWorkShadow.queued.isNotEmpty()) {
        val (service, intent) = QueuedWorkShadow.queued.removeAt(0)
        val instance = Robolectric.buildService(Class.forName(service.className) as Class<out Service>).create().get()
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(instance, intent)
    }
}
