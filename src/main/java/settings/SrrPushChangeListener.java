package settings;

import android.preference.Preference;

/**
 * Stores whether spaced-repetition reminders are pushed to the current user.
 */
public final class SrrPushChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;

    public SrrPushChangeListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.settingsFragment;
        settingsFragment.settingsManager.setSrrPushNotificationsEnabled(settingsFragment.application.getCurrentUser().getUId(), (Boolean) newValue);
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
