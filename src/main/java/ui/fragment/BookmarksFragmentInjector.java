/*
 * Static setters that assign BookmarksFragment's package-private application and mediator fields
 * from outside the instance.
 */
package ui.fragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class BookmarksFragmentInjector {
    public static void injectApplication(BookmarksFragment instance, SelvivoApplication application) {
        instance.application = application;
    }

    /**
     * A MedWhiteLabelMediator is stored in the ActivityMediator-typed field.
     */
    public static void injectMediator(BookmarksFragment instance, MedWhiteLabelMediator mediator) {
        instance.mediator = mediator;
    }
}
