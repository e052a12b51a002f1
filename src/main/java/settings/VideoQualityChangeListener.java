package settings;

import android.preference.Preference;
import android.preference.ListPreference;

/**
 * Stores the chosen download quality and shows its entry as the summary.
 */
public final class VideoQualityChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final ListPreference qualityPreference;

    public VideoQualityChangeListener(SettingsFragment fragment, ListPreference qualityPreference) {
        this.settingsFragment = fragment;
        this.qualityPreference = qualityPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String quality = String.valueOf(newValue);
        this.settingsFragment.settingsManager.setVideoDownloadQuality(quality);
        // As with getEntry, a value that is not among the entries clears the summary.
        int index = this.qualityPreference.findIndexOfValue(quality);
        this.qualityPreference.setSummary(index >= 0 ? this.qualityPreference.getEntries()[index] : null);
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
