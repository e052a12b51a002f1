/*
 * Turns a binder into a FlagProvider: a null binder gives null, an object in this process
 * registered under the descriptor is returned as is, and anything else gets a proxy.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStubBase;

public abstract class FlagProviderStub extends BinderStubBase implements FlagProvider {
    public static FlagProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (localInterface instanceof FlagProvider) {
            return (FlagProvider)localInterface;
        }
        return new FlagProviderProxy(binder);
    }
}
