/*
 * Options type with no fields, exposed as the shared DEFAULT instance created at class load. The
 * package-private constructor limits other packages to that instance.
 */
package auth.signin;

import common.EqualsHelper;

import java.util.Arrays;

public final class SignInDefaultOptions implements com.google.android.gms.common.api.a_2.c_2
{
    public static final SignInDefaultOptions DEFAULT;

    SignInDefaultOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SignInDefaultOptions)) {
            return false;
        } else {
            // The result uses no fields of either object, so it is the same for every pair of
            // instances.
            return EqualsHelper.equal(null, null) && EqualsHelper.equal((Object) null, (Object) null)
                    && EqualsHelper.equal((Object) null, (Object) null)
                    && EqualsHelper.equal((Object) null, (Object) null)
                    && EqualsHelper.equal((Object) null, (Object) null);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of constants, so every instance has one hash, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    static {
        DEFAULT = new SignInDefaultOptions();
    }

}
