package de.selvivo.android

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.module.authentication.AuthenticationViewModel
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.response.ResponseStatusCode
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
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
 * The JobScheduler that keeps the work queued with it (Robolectric's drops it), so that [runApiServiceWork] can
 * hand it over as the system would. Tests that need it name it in their @Config(shadows).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        val queued: MutableList<Intent> = java.util.Collections.synchronizedList(mutableListOf())
    }
}

/** Waits for work queued with ApiService (a JobIntentService) and runs it, as the system would. */
fun runApiServiceWork() {
    val work = awaitOnMainLooper("no work queued with ApiService") {
        synchronized(WorkKeepingJobScheduler.queued) { WorkKeepingJobScheduler.queued.toList().also { WorkKeepingJobScheduler.queued.clear() } }.takeIf { it.isNotEmpty() }
    }
    val service = Robolectric.buildService(ApiService::class.java).create().get()
    val handle = ApiService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
    work.forEach { handle.invoke(service, it) }
}
