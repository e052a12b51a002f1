// Stand-in for the Facebook SDK's ExceptionAnalyzer, which reports crashes inside SDK features to
// Facebook. Nothing is sent here: the throwable is only logged.
package com.facebook.internal.instrument;

import android.util.Log;

public final class ExceptionAnalyzer {
    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable throwable) {
        Log.w("ExceptionAnalyzer", "not reported: Facebook is not reachable", throwable);
    }
}
