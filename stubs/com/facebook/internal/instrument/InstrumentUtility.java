// Stand-in for the Facebook SDK's InstrumentUtility: where reports are kept, which threads belong to
// the SDK, and the sending of reports, which here fails because Facebook is not reachable.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    static File getInstrumentReportDir() {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        dir.mkdirs();
        return dir;
    }

    /** A thread is the SDK's when a frame of its stack is in a com.facebook class. */
    public static boolean isSDKRelatedThread(Thread thread) {
        for (StackTraceElement element : thread.getStackTrace()) {
            if (element.getClassName().startsWith("com.facebook")) {
                return true;
            }
        }
        return false;
    }

    public static File[] listAnrReportFiles() {
        File[] files = getInstrumentReportDir().listFiles((dir, name) -> name.startsWith("anr_log_"));
        return files == null ? new File[0] : files;
    }

    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, reports.toString());
        } catch (JSONException ignored) {
        }
        GraphRequest.newPostRequest(null, "instruments", body, callback).executeAsync();
    }
}
