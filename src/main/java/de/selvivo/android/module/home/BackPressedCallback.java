/*
 * Decides what a back press does on the home screen: either finish the activity or let the home
 * tab pop one of its child fragments.
 */
package de.selvivo.android.module.home;

import androidx.activity.OnBackPressedCallback;

final class BackPressedCallback extends OnBackPressedCallback {
    final HomeMedActivity activity;

    BackPressedCallback(HomeMedActivity homeMedActivity) {
        // Enabled from construction, so back presses on this activity always reach handleOnBackPressed().
        super(true);
        this.activity = homeMedActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        HomeMedActivity a = this.activity;
        // On the profile tab the activity finishes, and on any other tab except home it finishes
        // too. On the home tab it finishes only when popChildFragment() returns false, e.g. when
        // no child is left to pop.
        if (a.bottomNavigationView.getSelectedItemId() == HomeMedActivity.profileTabPosition) {
            a.finish();
        } else if (a.bottomNavigationView.getSelectedItemId() != HomeMedActivity.homeTabPosition || !a.homeFragment.popChildFragment()) {
            a.finish();
        }
    }
}
