package settings;

import android.preference.Preference;

/**
 * Opens the bug report form through the settings screen of the mediator.
 */
public final class ReportBugClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public ReportBugClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.settingsFragment.moduleMediators.onNavigate("report_bug_view");
        return true;
    }
}
