/*
 * Static setters that fill UnlockContentActivity's package-private fields. courseFragment must be
 * set before onCreate's first-creation replace, and userRepository before onCreate reads
 * hasFreeTrial.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.SelvivoApplication;

import ui.fragment.SearchEmptyFragment;

import app.prefs.AppSharedPreferences;

public final class UnlockContentActivityInjector {
    public static void setUserRepository(UnlockContentActivity injectionTarget, AppSharedPreferences userRepository) {
        injectionTarget.userRepository = userRepository;
    }

    public static void setApplication(UnlockContentActivity injectionTarget, SelvivoApplication application) {
        injectionTarget.application = application;
    }

    /**
     * The activity adds this supplied instance rather than creating its own fragment.
     */
    public static void setCourseFragment(UnlockContentActivity injectionTarget, SearchEmptyFragment courseFragment) {
        injectionTarget.courseFragment = courseFragment;
    }
}
