// Stand-in for the 3D-anatomy SDK's ScriptRunner: runs viewer commands as JavaScript in the
// viewer's WebView, on the WebView's thread.
package com.pelrivo.humansdk;

import android.webkit.WebView;

final class ScriptRunner {
    static WebView webView;

    private ScriptRunner() {
    }

    static void run(String script) {
        if (webView != null) {
            webView.post(new JsRunnable(script));
        }
    }
}
