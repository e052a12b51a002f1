/*
 * Sign-in client contract: disconnect, plus registration of a SignInCallbacks result callback.
 */
package auth.signin;

import internal.SignInCallbacks;

public interface SignInClient extends com.google.android.gms.common.api.a_2.e_2 {

    void disconnect();

    void setResultCallback(SignInCallbacks callback);
}
