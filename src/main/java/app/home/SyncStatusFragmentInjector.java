/*
 * Sets SyncStatusFragment's mediator field directly, replacing whatever value injection put there.
 */
package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

// Injector for SyncStatusFragment
public final class SyncStatusFragmentInjector {

    public static void setMediator(
            final SyncStatusFragment fragment,
            final MedWhiteLabelMediator mediator
    ) {
        fragment.mediator = mediator;
    }

}
