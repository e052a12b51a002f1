/*
 * Static setters that fill QbankWebFragment's package-private app, loadingController and session
 * fields; onCreateView reads app and QbankWebViewClient uses all three, so they must be set before
 * a page loads.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import app.prefs.AppSharedPreferences;

public final class QbankWebFragmentInjector {
    public static void setApplication(QbankWebFragment qbankWebFragment, SelvivoApplication instance) {
        qbankWebFragment.app = instance;
    }

    public static void setLoadingController(QbankWebFragment qbankWebFragment, MedWhiteLabelMediator loadingController) {
        qbankWebFragment.loadingController = loadingController;
    }

    public static void setSession(QbankWebFragment qbankWebFragment, AppSharedPreferences session) {
        qbankWebFragment.session = session;
    }
}
