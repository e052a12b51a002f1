/*
 * Client side of the advertising-id binder interface. Each call writes the interface token into a
 * fresh Parcel and sends it through RemoteProxy.transactAndRead with its own transaction code. It
 * then reads one value from the reply and recycles the reply.
 */
package advertisingid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A remote proxy to an {@link AdvertisingIdService}.
 *
 */
public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {

	@Override
	public final boolean isLimitAdTrackingEnabled() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		// The request always carries 1
		data.writeInt(1);
		// transactAndRead recycles the request parcel itself and has already rethrown any
		// exception the service wrote, so only the reply is recycled here.
		Parcel reply = transactAndRead(data, 2);
		boolean result = reply.readInt() != 0;
		reply.recycle();
		
		return result;
	}
	@Override
	public final String getId() throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		Parcel reply = transactAndRead(data, 1);
		String result = reply.readString();
		reply.recycle();
		
		return result;
	}
	
	
	/**
	 * Creates a new proxy for the given {@link IBinder}.
	 */
	protected AdvertisingIdProxy(IBinder binder) {
		super(binder);
	}
}
