package app.state;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.app.modules.ModuleIdentifier;

import de.selvivo.android.SelvivoApplication;

/**
 * Plain holder; every field stays null until a caller assigns it.
 */
public final class ActivitySaveState {
    public SelvivoApplication application;
    public ApiManagerNonflattened session;
    public Intent intent;

    /**
     * Starts the choice of the medicine topic with the extras of the bundle.
     */
    public Intent createIntent(Bundle bundle) {
        return session.createIntent(application, ModuleIdentifier.ONBOARDING, bundle);
    }
}
