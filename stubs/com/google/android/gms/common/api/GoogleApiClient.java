// Stand-in for Google Play services' GoogleApiClient: the connection to Google Play services, which
// this build does not have, so no client ever connects.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
