/*
 * Sets a switch preference to the Boolean it is invoked with and returns null. SettingsFragment
 * passes one to getEmailNotifications for the email switch.
 */
package settings;

import android.preference.SwitchPreference;
import kotlin.jvm.functions.Function1;

public final class SwitchPreferenceUpdater
implements Function1 {
    public SwitchPreferenceUpdater(SwitchPreference switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    public final Object invoke(Object value) {
        int ignored = SettingsFragment.placeholder;
        // A null value throws here when it is unboxed.
        boolean checked = (Boolean)value;
        this.switchPreference.setChecked(checked);
        return null;
    }

    public final SwitchPreference switchPreference;
}
