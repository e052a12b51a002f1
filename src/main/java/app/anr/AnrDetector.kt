/*
 * Watches for an "application not responding" state in this app and saves the main thread's stack
 * trace when one appears. startPolling schedules AnrPollTask every 500 ms on one background
 * thread. Each run gets the ActivityManager from FacebookSdk's application context and passes it
 * to checkProcessErrors. That method turns the main thread's stack into a JSON string and saves it
 * as InstrumentData. lastStackTrace is shared between runs, so a trace identical to the previous
 * saved one is not saved again. All three entry points return early when FensaTix.isShielded is
 * true.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentUtility
import fensatix.FensaTix
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Read once when the object is initialised; only error entries with this uid are treated as
     * this app's.
     */
    private val appUid = Process.myUid()
    /**
     * A single thread, so scheduled polls run one after another and never overlap.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty, and a serialised JSON array is never empty, so the first captured trace always
     * counts as new.
     */
    private var lastStackTrace: String? = ""
    private val pollTask = AnrPollTask

    fun checkProcessErrors(manager: ActivityManager) {
        if (FensaTix.isShielded(AnrDetector::class.java)) {
            return
        }
        try {
            val processesInErrorState = manager.processesInErrorState
            if (processesInErrorState != null) {
                for (info in processesInErrorState) {
                    // 2 is the "not responding" error condition
                    if (info.condition == 2 && info.uid == appUid) {
                        // The trace comes from the main looper's thread, not from the polling
                        // thread this code runs on.
                        val thread = Looper.getMainLooper().thread
                        val stackTrace = thread.stackTrace
                        val jsonArray = JSONArray()
                        for (stackTraceElement in stackTrace) {
                            jsonArray.put(stackTraceElement.toString())
                        }
                        // This string is both the duplicate check and the saved payload: while one
                        // hang lasts, polls 500 ms apart usually see the same stack, so only the
                        // first is saved.
                        val stackTraceString = jsonArray.toString()
                        // Also skips threads that InstrumentUtility does not count as the SDK's.
                        if (stackTraceString != lastStackTrace && InstrumentUtility.isSDKRelatedThread(thread)) {
                            lastStackTrace = stackTraceString
                            InstrumentData(info.shortMsg, stackTraceString).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrDetector::class.java, e)
        }
    }

    fun startPolling() {
        if (FensaTix.isShielded(AnrDetector::class.java)) {
            return
        }
        try {
            // Zero initial delay, then a run every 500 ms at a fixed rate.
            scheduler.scheduleAtFixedRate(pollTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrDetector::class.java, e)
        }
    }

    private object AnrPollTask : Runnable {
        override fun run() {
            if (FensaTix.isShielded(this)) {
                return
            }
            try {
                // "activity" is the activity-manager service name; the type check below skips the
                // run when the service is null or of another type.
                val systemService = FacebookSdk.getApplicationContext().getSystemService("activity")
                if (systemService is ActivityManager) {
                    checkProcessErrors(systemService)
                }
            } catch (ignored: Exception) {
            } catch (e: Throwable) {
                // Ordinary exceptions are dropped silently above; only Errors reach FensaTix.
                FensaTix.recordCrash(this, e)
            }
        }
    }
}
