/*
 * Writes the fragment straight into the activity's package-private courseFragment field, which
 * dependency injection fills before onCreate's fragment transaction reads it.
 */
package de.selvivo.android.module.freetrial;

import freetrial.FreeTrialOnDemandFragment;

public final class FreeTrialOnDemandActivityInjector {

    public static void setCourseFragment(FreeTrialOnDemandActivity injectionTarget, FreeTrialOnDemandFragment param) {
        injectionTarget.courseFragment = param;
    }

}
