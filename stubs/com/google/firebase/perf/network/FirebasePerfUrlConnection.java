// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection. Measurements would be
// sent to Firebase, which is not here, so a connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
