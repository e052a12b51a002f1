/*
 * Hands out one process-wide PackageHelper, which is created lazily while holding a lock on the
 * shared provider instance.
 */
package app.packages;

import android.content.Context;

public final class PackageHelperProvider
{
    private static final PackageHelperProvider SHARED_INSTANCE = new PackageHelperProvider();

    private PackageHelper helper = null;

    public static PackageHelper getInstance(final Context context)
    {
        PackageHelperProvider packageHelperProvider = SHARED_INSTANCE;
        synchronized (packageHelperProvider) {
            if (packageHelperProvider.helper == null) {
                Context applicationContext;
                // Prefers the application context so the cached helper does not keep a short-lived
                // context alive; once the helper exists, later calls ignore their context
                // argument.
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                packageHelperProvider.helper = new PackageHelper(applicationContext);
            }
            return packageHelperProvider.helper;
        }
    }
}
