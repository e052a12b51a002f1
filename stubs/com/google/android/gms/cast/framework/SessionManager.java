// Stand-in for Google Cast's SessionManager: the Cast sessions of the app. No Cast device is found
// here, so there is never a current session.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public final class SessionManager {
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();
    private Session currentSession;

    SessionManager() {
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public void endCurrentSession(boolean stopCasting) {
        currentSession = null;
    }
}
