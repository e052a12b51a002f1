package advertisingid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A remote-to-local-enabled implementation of {@link AdvertisingIdService}.
 *
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService {

	/**
	 * Returns a remote-to-local-enabled implementation of {@link AdvertisingIdService} for the given {@code binder}.
	 */
	public static AdvertisingIdService asInterface(IBinder binder) {
		AdvertisingIdService result = null;
		// If the binder lives in this process, its local implementation is returned as is and no
		// parcels are used. Otherwise every call goes through a new proxy.
		IInterface proxy = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		if (proxy instanceof AdvertisingIdService) result = (AdvertisingIdService) proxy;
		else result = new AdvertisingIdProxy(binder);
		
		return result;
	}
}
