/*
 * Uploads stored ANR reports through the Graph API and starts AnrDetector polling, at most once
 * per process. enable is synchronized and guarded by reportingStarted, so only its first call does
 * any work. That call uploads pending reports before polling begins. sendReports loads every
 * stored report file and keeps the valid ones. It sorts them and sends at most five under
 * "anr_reports", then clears the reports once the server confirms.
 */
package app.anr

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import fensatix.FensaTix
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    /**
     * Set by the first enable call and never reset, so later calls return at once even if the
     * first one failed partway.
     */
    private val reportingStarted = AtomicBoolean(false)

    @Synchronized
    fun enable() {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the previous value: the first call sees false and continues, and
            // every later call sees true.
            if (reportingStarted.getAndSet(true)) {
                return
            }
            val sdkFlag: Boolean = FacebookSdk.isInitialized()
            // Stored reports go out before polling starts, and only when automatic app events are on.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.startPolling()
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrReporter::class.java, e)
        }
    }

    fun sendReports() {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // When data processing is restricted, nothing is read, sent or cleared.
            if (Utility.isDataProcessingRestricted()) {
                return
            }
            val reportFiles = InstrumentUtility.listAnrReportFiles()
            // Presized to the file count, since every file becomes exactly one entry.
            val allReports = ArrayList<InstrumentData>(reportFiles.size)
            for (file in reportFiles) {
                allReports.add(InstrumentData(file))
            }
            // Reports whose isValid() is false are dropped; the rest are ordered by AnrReportComparator.
            val validReports = allReports
                .filterTo(ArrayList()) { it.isValid() }.sortedWith(AnrReportComparator)
            val jsonArray = JSONArray()
            // Caps the upload at five: with 8 valid reports, indexes 0 to 4 are sent; with 3, all
            // three are sent.
            for (i in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }
            // The callback runs after the request completes and uses the validReports list
            // captured here.
            InstrumentUtility.sendReports("anr_reports", jsonArray, object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                    try {
                        if (response.error == null) {
                            val jsonObject = response.jsonObject
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean; that exception is caught below and nothing is cleared.
                            if (jsonObject != null && jsonObject.getBoolean("success")) {
                                // clear() runs on every valid report only when the response has no
                                // error and "success" is true.
                                for (instrumentData in validReports) {
                                    instrumentData.clear()
                                }
                            }
                        }
                    } catch (ignored: JSONException) {
                    }
                }
            })
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrReporter::class.java, e)
        }
    }

    /**
     * Delegates to InstrumentData.compareTo, so the upload order is whatever that method defines.
     */
    private object AnrReportComparator : Comparator<InstrumentData> {
        override fun compare(first: InstrumentData, second: InstrumentData): Int {
            return first.compareTo(second)
        }
    }
}
