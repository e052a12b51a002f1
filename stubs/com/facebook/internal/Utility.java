// Stand-in for the Facebook SDK's internal Utility: the one check the project's copy of the SDK's
// ANR reporting calls.
package com.facebook.internal;

import com.facebook.FacebookSdk;

public final class Utility {
    private Utility() {
    }

    /** Data processing is restricted while the SDK has no settings, as here, where it never starts. */
    public static boolean isDataProcessingRestricted() {
        return !FacebookSdk.isInitialized();
    }
}
