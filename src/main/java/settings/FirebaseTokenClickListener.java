/*
 * Preference click listener that puts the settings manager's Firebase token, or its default, on
 * the system clipboard as plain text.
 */
package settings;

import android.preference.Preference;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies the push token shown as the summary to the clipboard.
 */
public final class FirebaseTokenClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FirebaseTokenClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.settingsFragment;
        // The clipboard service is reached through the fragment's context, and requireContext
        // throws if the fragment is not attached.
        ClipboardManager clipboard = (ClipboardManager) settingsFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("firebase_token", settingsFragment.settingsManager.getFirebaseTokenOrDefault()));
        // Returning true marks the click as handled.
        return true;
    }
}
