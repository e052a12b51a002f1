/*
 * Caches the google_sdk_flags preferences in a static field and creates them once through
 * CallableRunner under a class-wide lock; later calls ignore their Context argument.
 */
package app.jalririx;

import android.content.Context;
import android.content.SharedPreferences;

import callables.CallableRunner;

public final class GoogleFlags {

    private static SharedPreferences prefs;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        synchronized (SharedPreferences.class) {
            if (prefs == null) {
                prefs = (SharedPreferences) CallableRunner.run(new FlagsPrefsCallable(context));
            }
            return prefs;
        }
    }

}
