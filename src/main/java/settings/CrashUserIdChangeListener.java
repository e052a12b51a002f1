package settings;

import android.preference.Preference;

/**
 * Stores for the signed-in user whether crash reports are collected with their user id.
 */
public final class CrashUserIdChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;

    public CrashUserIdChangeListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            this.settingsFragment.settingsManager.enableCrashlyticsCollection();
        } else {
            this.settingsFragment.settingsManager.disableCrashlyticsCollection();
        }
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
