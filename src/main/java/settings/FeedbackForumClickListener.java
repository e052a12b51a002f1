package settings;

import android.preference.Preference;

/**
 * Opens the feedback forum through the settings screen of the mediator.
 */
public final class FeedbackForumClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackForumClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.settingsFragment.moduleMediators.onNavigate("feedback_forum");
        return true;
    }
}
