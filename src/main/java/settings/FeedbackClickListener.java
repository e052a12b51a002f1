package settings;

import android.preference.Preference;

/**
 * Prepares the feedback mail (the settings container's "feedback_b2b") through the mediator.
 */
public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.settingsFragment.moduleMediators.onNavigate("feedback_b2b");
        return true;
    }
}
