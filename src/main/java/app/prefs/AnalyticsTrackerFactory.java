/*
 * Builds a fresh AnalyticsTracker on every get() call and fills its firebaseAnalytics and userInfo
 * fields from the two providers, so the returned tracker has both of its fields assigned.
 */
package app.prefs;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class AnalyticsTrackerFactory implements ScopedSource {
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<AppSharedPreferences> userInfoProvider;

    public AnalyticsTrackerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppSharedPreferences> userInfoProvider) {
        this.analyticsProvider = firebaseAnalyticsProvider;
        this.userInfoProvider = userInfoProvider;
    }

    /**
     * The return type is Object, so callers must cast the result to AnalyticsTracker.
     */
    @Override
    public final Object get() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        analyticsTracker.firebaseAnalytics = this.analyticsProvider.get();
        analyticsTracker.userInfo = this.userInfoProvider.get();
        return analyticsTracker;
    }
}
