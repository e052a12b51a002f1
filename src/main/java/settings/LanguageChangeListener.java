package settings;

import android.preference.Preference;
import android.preference.ListPreference;
import com.yariksoffice.lingver.Lingver;

/**
 * Stores the chosen language, shows it as the summary and recreates the screen in it.
 */
public final class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final ListPreference languagePreference;

    public LanguageChangeListener(SettingsFragment fragment, ListPreference languagePreference) {
        this.settingsFragment = fragment;
        this.languagePreference = languagePreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.settingsFragment;
        String language = String.valueOf(newValue);
        settingsFragment.settingsManager.setSelectedDeviceLanguage(language);
        // As with getEntry, a value that is not among the entries clears the summary.
        int index = this.languagePreference.findIndexOfValue(language);
        this.languagePreference.setSummary(index >= 0 ? this.languagePreference.getEntries()[index] : null);
        Lingver.getInstance().setLocale(settingsFragment.requireContext(), language);
        settingsFragment.requireActivity().recreate();
        // Returning true lets the preference keep and store the new value.
        return true;
    }
}
