/*
 * Static setters that fill SettingsFragment's package-visible fields with injected objects. Each
 * one only assigns its argument, so a null argument leaves the field null. Every field that
 * bindPreferences and the listeners read, such as settingsManager, application and
 * notificationManager, must be set before the fragment's first onResume. Otherwise the first use
 * of that field throws.
 */
package settings;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import app.notifications.PushNotificationApi;
import app.download.LectureDownloader;
import app.rating.AppRatingHelper;
import app.prefs.AppSharedPreferences;
import app.prefs.AnalyticsTracker;

public final class SettingsFragmentInjector {
    public static void setApplication(SettingsFragment fragment, SelvivoApplication application) {
        fragment.application = application;
    }

    public static void setBillingRepository(SettingsFragment fragment, BillingGateway billingGateway) {
        fragment.billingRepository = billingGateway;
    }

    public static void setAnalyticsTracker(SettingsFragment fragment, AnalyticsTracker eventTracker) {
        fragment.analyticsTracker = eventTracker;
    }

    /**
     * The field is declared as ActivityMediator, so this setter compiles only because a
     * MedWhiteLabelMediator is an ActivityMediator.
     */
    public static void setModuleMediators(SettingsFragment fragment, MedWhiteLabelMediator mediator) {
        fragment.moduleMediators = mediator;
    }

    public static void setNotificationManager(SettingsFragment fragment, PushNotificationApi pushNotificationApi) {
        fragment.notificationManager = pushNotificationApi;
    }

    public static void setAccountRepository(SettingsFragment fragment, LectureDownloader lectureDownloader) {
        // A LectureDownloader is stored in accountRepository; setUserMetrics likewise stores an
        // AppRatingHelper in userMetrics.
        fragment.accountRepository = lectureDownloader;
    }

    public static void setUserMetrics(SettingsFragment fragment, AppRatingHelper appRatingHelper) {
        fragment.userMetrics = appRatingHelper;
    }

    public static void setSettingsManager(SettingsFragment fragment, AppSharedPreferences appSharedPreferences) {
        fragment.settingsManager = appSharedPreferences;
    }

    /**
     * An AnalyticsTracker goes into sessionSettings, and another into
     * analyticsTracker.
     */
    public static void setSessionSettings(SettingsFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.sessionSettings = analyticsTracker;
    }
}
