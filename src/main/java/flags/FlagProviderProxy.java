/*
 * Wraps a remote binder as a FlagProvider; only FlagProviderStub.asInterface creates it.
 */
package flags;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class FlagProviderProxy extends BinderProxyBase implements FlagProvider {
    FlagProviderProxy(IBinder binder) {
        super(binder);
    }
}
