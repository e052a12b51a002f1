/*
 * Declares a binder interface that reads int, long, string and boolean flags by key, each call
 * taking a fallback value and a source number.
 */
package flags;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    int getIntFlagValue(String key, int defaultValue, int flagSource);

    long getLongFlagValue(String key, long defaultValue, int flagSource);

    String getStringFlagValue(String key, String defaultValue, int flagSource);

    boolean getBooleanFlagValue(String key, boolean defaultValue, int flagSource);

    void init(com.google.android.gms.dynamic.IObjectWrapper wrapper);
}
