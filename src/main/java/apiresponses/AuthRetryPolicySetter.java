/*
 * Assigns the session mediator that AuthRetryPolicy.retry calls on a 401, from code outside the
 * class.
 */
package apiresponses;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class AuthRetryPolicySetter {
    public static void setSessionMediator(AuthRetryPolicy instance, MedWhiteLabelMediator sessionMediator) {
        instance.sessionMediator = sessionMediator;
    }
}
