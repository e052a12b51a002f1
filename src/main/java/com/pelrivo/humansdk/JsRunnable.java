/*
 * Evaluates its script in the shared ScriptRunner.webView when run. The callback is always null,
 * so the result is discarded.
 */
package com.pelrivo.humansdk;

import android.webkit.ValueCallback;

final class JsRunnable implements Runnable {
    final String script;
    final ValueCallback callback;

    JsRunnable(String source) {
        this.script = source;
        this.callback = null;
    }

    public final void run() {
        ScriptRunner.webView.evaluateJavascript(this.script, this.callback);
    }
}
