// Stand-in for Google Play services' GoogleApi: the base of the API clients (such as
// SafetyNetClient). Without Google Play services its client never connects.
package com.google.android.gms.common.api;

public abstract class GoogleApi {
    private final GoogleApiClient apiClient = new GoogleApiClient() {
    };

    public GoogleApiClient asGoogleApiClient() {
        return apiClient;
    }
}
