/*
 * Preference click listener that delegates to the settings fragment's static openImprint with the
 * fragment it holds, and reports the click as handled by returning true.
 */
package settings;

import android.preference.Preference;

/**
 * Opens the imprint page.
 */
public final class ImprintClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public ImprintClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment.openImprint(this.settingsFragment);
        return true;
    }
}
