/*
 * Static setters that assign AnalyticsTracker's package-private fields one at a time, filling a
 * tracker that was built elsewhere.
 */
package app.prefs;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTrackerInjector {
    public static void setFirebaseAnalytics(
            AnalyticsTracker instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void setUserInfo(AnalyticsTracker instance, AppSharedPreferences userInfo) {
        instance.userInfo = userInfo;
    }
}
