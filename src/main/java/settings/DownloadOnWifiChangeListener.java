package settings;

import android.preference.Preference;
import android.preference.SwitchPreference;

/**
 * The switch stores its own key, which the download settings read; nothing else changes.
 */
public final class DownloadOnWifiChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final SwitchPreference wifiOnlyPreference;

    public DownloadOnWifiChangeListener(SettingsFragment fragment, SwitchPreference wifiOnlyPreference) {
        this.settingsFragment = fragment;
        this.wifiOnlyPreference = wifiOnlyPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
