/*
 * Passes a click on its settings entry to the settings fragment's static terms-and-conditions
 * opener, with the fragment given at construction; true marks it handled.
 */
package settings;

import android.preference.Preference;

/**
 * Opens the terms and conditions page.
 */
public final class TermsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public TermsClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment.openTermsAndConditions(this.settingsFragment);
        return true;
    }
}
