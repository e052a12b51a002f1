package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Creates a stub for client interaction wrapping an IBinder that communicates to a remote service via {@link Parcel}s.
 *
 */
public class RemoteProxy implements IInterface {

	/**
	 * The wrapped binder connection.
	 */
	private final IBinder remote;
	/**
	 * Creates a stub for client interaction via {@link Parcel}s to the remote service wrapping the given binder.
	 * @param remote The wrapped binder connection.
	 */
	protected RemoteProxy(IBinder remote) {
		this.remote = remote;
	}
	

	/**
	 * Sends the given {@link Parcel} to the remote service blocking until a {@link Parcel} returns, analogous to a standard remote method call.
	 * @param data The data supplied by the user for this remote call. May be empty (i.e. 0 bytes) for calls with no parameters.
	 * @return the reply provided by the remote call. May be empty (i.e. 0 bytes) for calls with no return type.
	 * @throws RemoteException when the remote does.
	 */
	protected final Parcel transactAndRead(Parcel data, int message) throws RemoteException {
		// The reply parcel belongs to the caller on success, who must recycle it. If a runtime
		// exception escapes, it is recycled here before rethrowing.
		Parcel result = Parcel.obtain();
		try {
			remote.transact(message, data, result, 0);
			// readException rethrows any exception the remote side wrote into the reply, so a
			// normal return means the reply holds the payload.
			result.readException();
		} catch (RuntimeException x) {
			result.recycle();
			throw x;
		} finally {
			// data is recycled on every path, so callers must not touch it after this call.
			data.recycle();
		}
		
		return result;
	}
	

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
