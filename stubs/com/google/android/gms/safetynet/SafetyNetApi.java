// Stand-in for Google Play services' SafetyNetApi: the reCAPTCHA check and its result types.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

public interface SafetyNetApi {
    PendingResult<RecaptchaTokenResult> verifyWithRecaptcha(GoogleApiClient client, String siteKey);

    interface RecaptchaTokenResult extends Result {
    }

    class RecaptchaTokenResponse extends Response<RecaptchaTokenResult> {
    }
}
