/*
 * View model that keeps the mediator passed in and a cookie store filled by dependency injection.
 * A static getter exposes the mediator.
 */
package de.selvivo.android.app.presentation.learningpath.scorm;

import androidx.lifecycle.ViewModel;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.modules.module_mediators.MediatorHolder;

public final class ScormViewModel extends ViewModel {
    public SelvivoCookieStore cookieStore;
    private final MediatorHolder mediator;

    public static final MediatorHolder getMediator(ScormViewModel viewModel) {
        return viewModel.mediator;
    }

    public ScormViewModel(MediatorHolder mediator) {
        this.mediator = mediator;

        // cookieStore stays null until this injection call has run, and the mediator is already
        // set by then.
        SelvivoApplication.getInstance().getAppComponent().inject(this);
    }
}
