/*
 * Builder pairing SignInClientImpl with SignInOptions. Its factory method receives the context,
 * looper, client configuration, options and two connection listeners.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import common.ClientConfiguration;
import internal.SignInClientImpl;

final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3<SignInClientImpl, SignInOptions> {
    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, ClientConfiguration clientSettings,
            com.google.android.gms.common.api.a_2.c_2 apiOptions,
            com.google.android.gms.common.api.d_2.a_2 connectedListener,
            com.google.android.gms.common.api.d_2.b_2 failedListener) {
        // apiOptions must be a SignInOptions; any other non-null type fails here with
        // ClassCastException.
        SignInOptions options = (SignInOptions)apiOptions;
        throw null;
    }
}
