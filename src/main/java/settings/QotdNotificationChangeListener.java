package settings;

import android.preference.Preference;

/**
 * Stores whether the question of the day is notified for the current user.
 */
public final class QotdNotificationChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;

    public QotdNotificationChangeListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.settingsFragment;
        settingsFragment.settingsManager.setQotdNotificationsEnabled(settingsFragment.application.getCurrentUser().getUId(), (Boolean) newValue);
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
