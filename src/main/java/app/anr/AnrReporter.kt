package app.anr

import com.facebook.D_2
import com.facebook.L_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.o_2
import com.facebook.x_2
import fensatix.FensaTix
import instrumentation.InstrumentReports
import org.json.JSONArray
import org.json.JSONException
import sdkutil.SdkUtils
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val reportingStarted = AtomicBoolean(false)

    @Synchronized
    fun enable() {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet makes the rest run at most once per process; later calls return here.
            if (reportingStarted.getAndSet(true)) {
                return
            }
            val sdkFlag: Boolean = o_2.l
            // Stored reports go out before polling starts, and only when L_2.g() is true.
            if (L_2.g()) {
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
            if (SdkUtils.isReportingRestricted()) {
                return
            }
            val reportFiles = InstrumentReports.listReportFiles()
            val allReports = ArrayList<InstrumentData>(reportFiles.size)
            for (file in reportFiles) {
                allReports.add(InstrumentData(file))
            }
            // Reports whose c() is false are dropped; the rest are ordered by AnrReportComparator.
            val validReports = allReports
                .filterTo(ArrayList()) { it.c() }.sortedWith(AnrReportComparator)
            val jsonArray = JSONArray()
            // At most five reports are sent: with eight valid reports, the first five after
            // sorting.
            for (i in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }
            InstrumentReports.sendReports("anr_reports", jsonArray, object : x_2.b_2 {
                override fun b(response: D_2) {
                    try {
                        if (response.b() == null) {
                            val jsonObject = response.d()
                            if (jsonObject != null && jsonObject.getBoolean("success")) {
                                // a() runs on every valid report only when the response has no
                                // error and "success" is true.
                                for (instrumentData in validReports) {
                                    instrumentData.a()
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

    private object AnrReportComparator : Comparator<InstrumentData> {
        override fun compare(first: InstrumentData, second: InstrumentData): Int {
            return first.b(second)
        }
    }
}
