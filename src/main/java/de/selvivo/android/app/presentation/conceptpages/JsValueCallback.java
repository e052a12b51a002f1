package de.selvivo.android.app.presentation.conceptpages;

import android.webkit.ValueCallback;

/**
 * Holds no state, so one instance can serve every script evaluation.
 */
public final class JsValueCallback implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        // The result of the evaluated script is not used.
    }
}
