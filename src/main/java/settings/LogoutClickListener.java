/*
 * Preference click listener whose only effect is calling setInForeground(false) on the fragment's
 * module mediators; the stored logout preference is not read here.
 */
package settings;

import android.preference.Preference;

/**
 * Starts a logout that the user asked for (not a forced one).
 */
public final class LogoutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;
    public final Preference logoutPreference;

    public LogoutClickListener(SettingsFragment fragment, Preference logoutPreference) {
        this.settingsFragment = fragment;
        this.logoutPreference = logoutPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.settingsFragment.moduleMediators.setInForeground(false);
        // Returning true tells the preference the click was handled.
        return true;
    }
}
