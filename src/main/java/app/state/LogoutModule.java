/*
 * Builds the intent that opens the logout screen: a copy of the session's intent, aimed at the
 * logout module's class, flagged to start a new task, and carrying the bundle's extras.
 */
package app.state;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.app.modules.ModuleIdentifier;

import de.selvivo.android.SelvivoApplication;

public final class LogoutModule {
    public SelvivoApplication application;
    public ApiManagerNonflattened session;
    public Intent intent;

    /**
     * Starts the logout with the extras of the bundle.
     */
    public Intent createIntent(Bundle bundle) {
        // The session must be set before this call, and the application supplies the package for
        // the class name.
        return session.createIntent(application, ModuleIdentifier.LOGOUT, bundle);
    }
}
