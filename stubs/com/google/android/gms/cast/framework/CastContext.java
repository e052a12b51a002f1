// Stand-in for Google Cast's CastContext (play-services-cast-framework). Cast needs Google Play
// services and a Cast device on the network, neither of which exists here, so the shared context is
// never initialized and getSharedInstance answers null, as the SDK does before initialization.
package com.google.android.gms.cast.framework;

public final class CastContext {
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static CastContext getSharedInstance() {
        return null;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
