/*
 * Holds an application and session from a factory and builds the unlock content Intent through the
 * session, passing no extras bundle.
 */
package app.state;

import android.content.Intent;

import de.selvivo.android.app.modules.ModuleIdentifier;

import de.selvivo.android.SelvivoApplication;

public final class ActivityResumeState {
    public SelvivoApplication application;
    public ApiManagerNonflattened session;
    public Intent intent;

    /**
     * Starts the unlock content screen.
     */
    public Intent createIntent() {
        return session.createIntent(application, ModuleIdentifier.UNLOCK_CONTENT, null);
    }
}
