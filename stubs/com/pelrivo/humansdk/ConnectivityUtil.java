// Stand-in for the 3D-anatomy SDK's ConnectivityUtil: whether the device has a network connection.
package com.pelrivo.humansdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityUtil {
    private ConnectivityUtil() {
    }

    @SuppressWarnings("deprecation")
    static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
