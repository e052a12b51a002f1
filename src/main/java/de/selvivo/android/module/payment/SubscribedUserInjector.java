/*
 * Static setters that fill the injected fields SubscribedUserActivity reads in onCreate: the
 * preferences object for the access-level check and the fragment it shows.
 */
package de.selvivo.android.module.payment;

import app.prefs.AppSharedPreferences;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;

public final class SubscribedUserInjector {
    public static void setSubscriptionManager(SubscribedUserActivity subscribedUserActivity, AppSharedPreferences appSharedPreferences) {
        subscribedUserActivity.subscriptionManager = appSharedPreferences;
    }

    public static void setFragment(SubscribedUserActivity subscribedUserActivity, SubscriptionFragment subscribedUserFragment) {
        subscribedUserActivity.fragment = subscribedUserFragment;
    }
}
