package ui.fragment;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

/**
 * Static setter that assigns SearchEmptyFragment's package-private mediator field from outside the
 * instance.
 */
public final class SearchEmptyFragmentInjector {
    public static void injectMediator(SearchEmptyFragment instance, MedWhiteLabelMediator mediator) {
        instance.mediator = mediator;
    }
}
