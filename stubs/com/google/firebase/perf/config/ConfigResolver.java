// Stand-in for Firebase Performance Monitoring's ConfigResolver: the settings of Firebase Performance Monitoring, worked out from its remote config and the app's manifest. Without Firebase there is nothing to
// read or record; the one instance only lets the SDK's wiring be built.
package com.google.firebase.perf.config;

public final class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
