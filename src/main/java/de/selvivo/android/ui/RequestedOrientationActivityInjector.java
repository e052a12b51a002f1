/*
 * Static setters, one for each @Inject field of RequestedOrientationActivity, that assign the
 * value straight into the field. This is possible because the fields are package-private and this
 * class shares their package. Nothing is checked, so passing null leaves that field null and the
 * activity fails later where it reads the field. setModuleMediator takes a MedWhiteLabelMediator
 * and stores it in the ActivityMediator field, so the two types must stay assignable.
 */
package de.selvivo.android.ui;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.user.UserService;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import app.download.DownloadQueueManager;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

public final class RequestedOrientationActivityInjector {

    public static void setApplication(RequestedOrientationActivity instance, SelvivoApplication application) {
        instance.selvivoApplication = application;
    }

    public static void setNetworkStatus(RequestedOrientationActivity instance, DownloadQueueManager networkStatus) {
        instance.networkStatus = networkStatus;
    }

    public static void setCookieStore(RequestedOrientationActivity instance, SelvivoCookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }

    public static void setModuleMediator(RequestedOrientationActivity instance, MedWhiteLabelMediator moduleMediator) {
        instance.moduleMediator = moduleMediator;
    }

    public static void setUserSettings(RequestedOrientationActivity instance, AppSharedPreferences userSettings) {
        instance.userSettings = userSettings;
    }

    public static void setAnalyticsTracker(RequestedOrientationActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setUserRepository(RequestedOrientationActivity instance, UserService userRepository) {
        instance.userRepository = userRepository;
    }
}
