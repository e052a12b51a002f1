package settings;

import android.preference.Preference;

/**
 * The switch stores its own key, which crash reporting reads; nothing else changes.
 */
public final class CrashUserIdChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;

    public CrashUserIdChangeListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
