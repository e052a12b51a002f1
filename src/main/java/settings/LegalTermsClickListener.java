package settings;

import android.preference.Preference;

/**
 * Opens the legal terms, which are the terms and conditions page.
 */
public final class LegalTermsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public LegalTermsClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment.openTermsAndConditions(this.settingsFragment);
        return true;
    }
}
