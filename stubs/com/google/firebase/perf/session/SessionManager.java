// Stand-in for Firebase Performance Monitoring's SessionManager: the performance sessions of the app. Without Firebase there is nothing to
// read or record; the one instance only lets the SDK's wiring be built.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
