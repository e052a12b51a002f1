package settings;

import android.preference.Preference;
import android.preference.SwitchPreference;

/**
 * Turns analytics on or off; the question-of-the-day switch is usable only while tracking is on.
 */
public final class TrackingChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final SwitchPreference qotdPreference;

    public TrackingChangeListener(SettingsFragment fragment, SwitchPreference qotdPreference) {
        this.settingsFragment = fragment;
        this.qotdPreference = qotdPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.settingsFragment;
        boolean enabled = (Boolean) newValue;
        if (enabled) {
            settingsFragment.settingsManager.optInToTracking();
            settingsFragment.analyticsTracker.enableAnalytics();
        } else {
            settingsFragment.settingsManager.optOutOfTracking();
            settingsFragment.analyticsTracker.disableAnalytics();
        }
        // The QOTD switch may be missing from the screen.
        if (this.qotdPreference != null) {
            this.qotdPreference.setEnabled(enabled);
        }
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
