// Stand-in for the Braze SDK's Braze (com.braze:android-sdk-base), which sends user data to Braze's
// servers. No server is reached here: the SDK only keeps the current user id.
package com.braze;

import android.content.Context;
import android.util.Log;

public final class Braze {
    private static Braze instance;

    private String userId;

    private Braze() {
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze();
        }
        return instance;
    }

    public synchronized void changeUser(String userId, String sdkAuthSignature) {
        if (userId == null || userId.isEmpty()) {
            Log.w("Braze", "changeUser: empty user id ignored");
            return;
        }
        this.userId = userId;
    }
}
