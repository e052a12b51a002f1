/*
 * Holds the shared API handle, built once at class load as a SignInDefaultClientBuilder pairing
 * SignInClientImpl with SignInDefaultOptions.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import internal.SignInClientImpl;

public final class SignInApis {

    public static final com.google.android.gms.common.api.a_2.a_3<SignInClientImpl, SignInDefaultOptions> API;

    static {
        API = new SignInDefaultClientBuilder();

        new SignInClientBuilder();

        new Scope("profile");
        new Scope("email");
    }
}
