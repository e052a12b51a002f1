// Stand-in for Google Play services' SafetyNetClient: the API client that SafetyNet.getClient hands
// out.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.GoogleApi;

public class SafetyNetClient extends GoogleApi {
    SafetyNetClient() {
    }
}
