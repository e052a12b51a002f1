/*
 * Opens this app's store listing when a settings entry is clicked, using the package name of the
 * hosting fragment's context.
 */
package settings;

import android.preference.Preference;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store, where it can be rated.
 */
public final class RateClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public RateClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.settingsFragment;
        String packageName = settingsFragment.requireContext().getPackageName();
        // For package a.b the URI ends in details?id=a.b, the listing page a store app shows for
        // that app.
        settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        return true;
    }
}
