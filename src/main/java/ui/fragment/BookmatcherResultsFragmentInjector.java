package ui.fragment;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

/**
 * Static setter that assigns BookmatcherResultsFragment's package-private mediator field from
 * outside the instance.
 */
public final class BookmatcherResultsFragmentInjector {
    public static void injectMediator(BookmatcherResultsFragment instance, MedWhiteLabelMediator mediator) {
        instance.mediator = mediator;
    }
}
