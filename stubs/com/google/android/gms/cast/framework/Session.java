// Stand-in for Google Cast's Session: a connection to a receiver device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    int state;

    static final int CONNECTING = 1;
    static final int CONNECTED = 2;
    static final int RESUMING = 3;

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isConnecting() {
        return state == CONNECTING;
    }

    public boolean isResuming() {
        return state == RESUMING;
    }
}
