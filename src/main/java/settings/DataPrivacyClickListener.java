/*
 * Preference click listener that delegates to the settings fragment's static
 * openDataPrivacyPolicy, passing the fragment captured at construction.
 */
package settings;

import android.preference.Preference;

/**
 * Opens the data privacy policy page.
 */
public final class DataPrivacyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public DataPrivacyClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment.openDataPrivacyPolicy(this.settingsFragment);
        // Returning true marks the click as handled.
        return true;
    }
}
