/*
 * Reacts to the email notification switch changing: it writes the new state for the current user's
 * ID to settingsManager, sends the same state to notificationManager, and then accepts the change.
 */
package settings;

import android.preference.Preference;

public final class EmailNotificationListener
implements Preference.OnPreferenceChangeListener
{
    public EmailNotificationListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Reading this static field makes sure SettingsFragment is initialized before its instance
        // fields are used.
        int ignored = SettingsFragment.placeholder;
        SettingsFragment settingsFragment = this.settingsFragment;
        // The value is compared as text, so only a value whose toString() is exactly "true" turns
        // notifications on; any other value, such as Boolean false, turns them off.
        if (newValue.toString().equals("true")) {
            settingsFragment.settingsManager.setSrrEmailNotificationsEnabled(settingsFragment.application.getCurrentUser().getUId(), true);
            settingsFragment.notificationManager.setEmailNotifications(true);
        } else {
            settingsFragment.settingsManager.setSrrEmailNotificationsEnabled(settingsFragment.application.getCurrentUser().getUId(), false);
            settingsFragment.notificationManager.setEmailNotifications(false);
        }
        // Returning true lets the switch keep the value the user chose.
        return true;
    }

    public final SettingsFragment settingsFragment;
}
