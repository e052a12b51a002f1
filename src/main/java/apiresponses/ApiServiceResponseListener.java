/*
 * Volley success listener that picks its action by requestType: type 0 hands the JSON response to
 * ApiService.handleRecommendedLectures, and any other type ignores the body and triggers
 * ApiService.requestMedicineSubscriptionStatus on the stored service.
 */
package apiresponses;

import com.android.volley.Response;

import de.selvivo.android.service.api.ApiService;

import org.json.JSONObject;

public final class ApiServiceResponseListener implements Response.Listener {

    public final int requestType;
    public final ApiService service;

    public ApiServiceResponseListener(ApiService service, int requestType) {
        this.requestType = requestType;
        this.service = service;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        switch (requestType) {
            case 0:
                // Throws ClassCastException if Volley delivers anything other than a JSONObject.
                ApiService.handleRecommendedLectures(service, (JSONObject) rawResponse);
                return;
            default:
                JSONObject response = (JSONObject) rawResponse;
                ApiService.requestMedicineSubscriptionStatus(service);
                return;
        }
    }
}
