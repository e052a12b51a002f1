// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core). The SDK is set
// up from the app's Facebook app id, which this build does not have, so it is never initialized.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** Automatic app events need the SDK, so they are off while it is not initialized. */
    public static boolean getAutoLogAppEventsEnabled() {
        return isInitialized();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call "
                    + "FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
