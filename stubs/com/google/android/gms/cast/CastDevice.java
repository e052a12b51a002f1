// Stand-in for Google Cast's CastDevice: a receiver on the network. None is found here.
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;

    private CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
