package androidx.compose.ui.text.input;

import android.util.Log;

/**
 * A debug log line that the minifier outlined into this package from the app's cache callbacks.
 */
public final class k_2 {

    private k_2() {
    }

    public static void f(String message) {
        Log.d("Cache", message);
    }
}
