/*
 * Holds an application and session from its factory and builds the search Intent through the
 * session, passing no extras bundle.
 */
package app.state;

import android.content.Intent;

import de.selvivo.android.app.modules.ModuleIdentifier;

import de.selvivo.android.SelvivoApplication;

public final class ServiceStartState {
    public SelvivoApplication application;
    public ApiManagerNonflattened session;
    public Intent intent;

    /**
     * Starts the search.
     */
    public Intent createIntent() {
        return session.createIntent(application, ModuleIdentifier.SEARCH, null);
    }
}
