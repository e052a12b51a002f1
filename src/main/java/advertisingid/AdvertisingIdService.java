package advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A service which allows access to the Advertising Id.
 *
 */
public interface AdvertisingIdService extends IInterface {
	/**
	 * Through a proxy, each call blocks until the remote replies.
	 */
	boolean isLimitAdTrackingEnabled() throws RemoteException;

	String getId() throws RemoteException;
}
