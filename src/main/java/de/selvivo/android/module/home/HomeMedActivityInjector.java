/*
 * Static setters through which dependency injection fills HomeMedActivity's package-private
 * fields, one field per method, before onCreate reads them. onCreate replaces the fragments, icons
 * and titles values set here with new lists, so only the other fields keep injected objects.
 * setAnalyticsTracker stores its mediator in analyticsTracker2, which ReportBugClickListener uses
 * to navigate.
 */
package de.selvivo.android.module.home;

import app.home.HomeTabFragment;
import app.privovan.QbankFragment;
import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.app.presentation.billing.BillingViewModel;

import java.util.ArrayList;
import java.util.Vector;

public final class HomeMedActivityInjector {

    public static void setPreferences(HomeMedActivity injectionTarget, AppSharedPreferences param) {
        injectionTarget.preferences = param;
    }

    public static void setApplication(HomeMedActivity injectionTarget, SelvivoApplication param) {
        injectionTarget.application = param;
    }

    public static void setBillingViewModel(HomeMedActivity injectionTarget, BillingViewModel param) {
        injectionTarget.billingViewModel = param;
    }

    public static void setHomeFragment(HomeMedActivity injectionTarget, HomeTabFragment param) {
        // homeFragment is both the first tab and the fragment that BackPressedCallback asks to pop
        // a child.
        injectionTarget.homeFragment = param;
    }

    public static void setAnalyticsTracker(HomeMedActivity injectionTarget, MedWhiteLabelMediator param) {
        injectionTarget.analyticsTracker2 = param;
    }

    public static void setSettingsStore(HomeMedActivity injectionTarget, PushNotificationApi param) {
        injectionTarget.settingsStore = param;
    }

    public static void setQbankFragment(HomeMedActivity injectionTarget, QbankFragment param) {
        injectionTarget.qbankFragment = param;
    }

    /**
     * Takes a raw Vector, which the List field accepts; onCreate replaces it with a new list
     * anyway.
     */
    public static void setFragments(HomeMedActivity injectionTarget, Vector param) {
        injectionTarget.fragments = param;
    }

    public static void setIcons(HomeMedActivity injectionTarget, ArrayList param) {
        injectionTarget.icons = param;
    }

    public static void setTitles(HomeMedActivity injectionTarget, ArrayList param) {
        injectionTarget.titles = param;
    }

    public static void setEventTracker(HomeMedActivity injectionTarget, AnalyticsTracker param) {
        injectionTarget.eventTracker = param;
    }

    public static void setUserRepository(HomeMedActivity injectionTarget, UserRepository param) {
        // Stored as userRepository5, the repository onCreate asks for the current user.
        injectionTarget.userRepository5 = param;
    }

}
