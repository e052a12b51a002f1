// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. A registration token comes from Google
// Play services, which this build does not have; the stand-in names this app instance by a token of
// its own, made once a process, so that the app registers it with its back end. No push is ever sent
// to it from outside.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
