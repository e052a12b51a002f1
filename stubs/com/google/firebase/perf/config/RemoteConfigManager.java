// Stand-in for Firebase Performance Monitoring's RemoteConfigManager: Firebase Performance Monitoring's view of Firebase Remote Config. Without Firebase there is nothing to
// read or record; the one instance only lets the SDK's wiring be built.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
