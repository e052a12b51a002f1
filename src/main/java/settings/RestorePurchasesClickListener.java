/*
 * Shows a new restore-purchases dialog on each click of its settings entry, through the settings
 * fragment's parent fragment manager.
 */
package settings;

import android.preference.Preference;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;

/**
 * Shows the dialog that restores earlier purchases.
 */
public final class RestorePurchasesClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public RestorePurchasesClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The tag names the dialog in that manager; returning true marks the click handled.
        new RestorePurchasesFragment().show(this.settingsFragment.getParentFragmentManager(), "restore_purchases");
        return true;
    }
}
