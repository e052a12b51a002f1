/*
 * Lifecycle observer that logs the ON_START event and passes it on to the application's
 * onAppForeground callback. ON_CREATE and ON_STOP are observed but do nothing.
 */
package de.selvivo.android;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ForegroundBackgroundListener implements LifecycleObserver {

    private final SelvivoApplication application;

    public ForegroundBackgroundListener(SelvivoApplication application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createSomething() {
    }

    /**
     * This runs on every ON_START of whatever lifecycle this observer is registered with, so
     * onAppForeground may fire many times.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startSomething() {
        Log.d(ForegroundBackgroundListener.class.getSimpleName(), "Lifecycle.Event.ON_START");
        application.onAppForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopSomething() {
    }
}
