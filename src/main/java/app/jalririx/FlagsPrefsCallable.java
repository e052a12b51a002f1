/*
 * Returns the private google_sdk_flags SharedPreferences from its stored Context when called;
 * GoogleFlags runs it to fill its cache.
 */
package app.jalririx;

import android.content.Context;

import java.util.concurrent.Callable;

final class FlagsPrefsCallable implements Callable {
    final Context context;

    FlagsPrefsCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
