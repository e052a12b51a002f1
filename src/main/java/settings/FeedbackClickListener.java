package settings;

import android.preference.Preference;

/**
 * Opens the feedback page through the settings screen of the mediator.
 */
public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.settingsFragment.moduleMediators.onNavigate("feedback");
        return true;
    }
}
