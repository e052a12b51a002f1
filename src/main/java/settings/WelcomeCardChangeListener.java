package settings;

import android.preference.Preference;
import android.preference.SwitchPreference;

/**
 * The switch is checked while the welcome card is still to be shown, so the stored flag is its inverse.
 */
public final class WelcomeCardChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final SwitchPreference welcomeCardPreference;

    public WelcomeCardChangeListener(SettingsFragment fragment, SwitchPreference welcomeCardPreference) {
        this.settingsFragment = fragment;
        this.welcomeCardPreference = welcomeCardPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.settingsFragment;
        settingsFragment.settingsManager.setWelcomeCardShown(settingsFragment.settingsManager.requireUserUid(), !(Boolean) newValue);
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
