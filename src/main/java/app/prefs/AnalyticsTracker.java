/*
 * Wraps a FirebaseAnalytics instance to switch collection on or off, set user properties and the
 * user id, and log named events whose parameters travel in a Bundle. Both fields are
 * package-private and are filled from outside, for example by AnalyticsTrackerFactory or
 * AnalyticsTrackerInjector, so they must be assigned before the methods that use them run.
 * logSignUp is the only method that reads userInfo, and every event method goes through logEvent.
 */
package app.prefs;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {
    FirebaseAnalytics firebaseAnalytics;
    AppSharedPreferences userInfo;

    public final void disableAnalytics() {
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    public final void enableAnalytics() {
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public final void setAccessLevel(String accessLevel) {
        this.firebaseAnalytics.setUserProperty("access_level", accessLevel);
    }

    public final void setSubscriber(boolean isSubscriber) {
        // User properties hold strings, so the flag is sent as the text "true" or "false".
        String isSubscrbString = (isSubscriber) ? "true" : "false";
        this.firebaseAnalytics.setUserProperty("isSubscriber", isSubscrbString);
    }

    public final void logEvent(Bundle bundle, String eventName) {
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    public final void trackLogin(String method, String user_email) {

        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        logEvent(bundle, "login");
        this.firebaseAnalytics.setUserId(user_email);
    }

    /**
     * The first true flag in the order manual, qbank, question, video picks the trigger text, so
     * passing all four as true gives "Manual (Settings Page)". With every flag false the event is
     * still logged, with an empty trigger.
     */
    public final void logRatingPrompt(boolean has_watched_video, boolean has_answered_question, boolean has_completed_qbank, boolean manual_triggered) {
        //Analytics: trigger value set for why prompt was displayed to user
        String trigger = "";

        if (manual_triggered) {
            trigger = "Manual (Settings Page)";
        } else if (has_completed_qbank) {
            trigger = "Qbank test completed";
        } else if (has_answered_question) {
            trigger = "5 quiz questions answered correctly";
        } else if (has_watched_video) {
            trigger = "2 videos completed";
        }

        Bundle ratingPromptBundle = new Bundle();
        ratingPromptBundle.putString("trigger", trigger);

        logEvent(ratingPromptBundle, "in_app_rating");
    }

    /**
     * Missing attribution values fall back to "not set" for source and campaign and to "not_set"
     * for reg_source. The action parameter joins "submitted_mail|" with the email, and the email
     * also becomes the user id.
     */
    public final void logSignUp(String method, String email, String utm_source) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);

        String adjustNetworkSource = "not set";
        String adjustCampaign = "not set";

        if (!TextUtils.isEmpty(this.userInfo.getAdjustName())) {
            adjustNetworkSource = this.userInfo.getAdjustName();
        }

        if (!TextUtils.isEmpty(this.userInfo.getAdjustClickLabel())) {
            adjustCampaign = this.userInfo.getAdjustClickLabel();
        }

        bundle.putString("source", adjustNetworkSource);
        bundle.putString("campaign", adjustCampaign);

        if (TextUtils.isEmpty(utm_source)) {
            utm_source = "not_set";
        }

        bundle.putString("reg_source", utm_source);
        bundle.putString("action", String.format("submitted_mail|%s", email));
        logEvent(bundle, "sign_up");
        this.firebaseAnalytics.setUserId(email);
    }
}
