// Stand-in for Google Play services' SafetyNet (play-services-safetynet, not served), whose reCAPTCHA
// check runs inside Google Play services. Those are not here, so a check never passes: its task
// fails with API_NOT_CONNECTED, as on a device without Google Play services.
package com.google.android.gms.safetynet;

import android.app.Activity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SafetyNet {
    public static final SafetyNetApi SafetyNetApi = new SafetyNetApi() {
        @Override
        public PendingResult<RecaptchaTokenResult> verifyWithRecaptcha(GoogleApiClient client, String siteKey) {
            Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Play services are not available");
            return new PendingResult<RecaptchaTokenResult>() {
                @Override
                public RecaptchaTokenResult await() {
                    return () -> status;
                }
            };
        }
    };

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
