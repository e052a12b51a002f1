/*
 * Options type that the sign-in builder casts its options argument to.
 */
package auth.signin;

public final class SignInOptions implements com.google.android.gms.common.api.a_2.c_2
{
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
