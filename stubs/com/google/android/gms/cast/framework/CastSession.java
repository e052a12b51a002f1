// Stand-in for Google Cast's CastSession: a session with a Cast device. None is ever made here.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSession extends Session {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;

    private CastSession(CastDevice castDevice, RemoteMediaClient remoteMediaClient) {
        this.castDevice = castDevice;
        this.remoteMediaClient = remoteMediaClient;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
