/*
 * Static setter that stores the injected application, which sendRequest uses to check the network.
 */
package settings;

import de.selvivo.android.SelvivoApplication;

public final class SupportFragmentInjector {
    public static void setApplication(SupportFragment fragment, SelvivoApplication application) {
        fragment.application = application;
    }
}
