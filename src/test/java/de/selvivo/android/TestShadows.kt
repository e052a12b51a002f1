package de.selvivo.android

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.Intent
import android.widget.TabHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's job scheduler keeps the jobs but drops the work that a JobIntentService (ApiService) enqueues;
 * this one keeps it, so that [runQueuedWork] can hand it to the service as the system would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class QueuedWorkShadow : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(job.service to work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        val queued = ArrayList<Pair<ComponentName, Intent>>()

        @Resetter
        @JvmStatic
        fun reset() = queued.clear()
    }
}

/**
 * Robolectric's TabHost looks its TabWidget up in the activity, where a fragment's view is not yet when the fragment
 * sets up its tabs (the Library tab); these let the framework's own TabHost and TabSpec run.
 */
@Implements(TabHost::class)
class FrameworkTabHostShadow : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class FrameworkTabSpecShadow
