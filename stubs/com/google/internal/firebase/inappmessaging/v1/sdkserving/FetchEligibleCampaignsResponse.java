// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse (firebase-inappmessaging,
// not served): the campaigns answer that the SDK fetches from Firebase and caches. Firebase is not
// reachable here, so no answer is ever fetched or cached and none exists at run time.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class FetchEligibleCampaignsResponse {
    private FetchEligibleCampaignsResponse() {
    }
}
