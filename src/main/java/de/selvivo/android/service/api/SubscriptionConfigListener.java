/*
 * Reads the subscription configuration reply into userPrefs. Only a reply whose "status" is "OK",
 * compared ignoring case, is used. Each key of configurations.subscriptions is saved with its
 * string value through setPrice. The values of subscriptions.mapping are then collected into a set
 * and saved as product ids. The success message is logged for every reply that does not throw,
 * including non-OK ones.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionConfigListener implements Response.Listener {
    public final ApiService service;

    public SubscriptionConfigListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        int requestCode = ApiService.REQUEST_CODE_LOG_TAG;
        ApiService selvivoApiResponseLogTag = this.service;

        try {
            // A JSONException, such as a missing "configurations" or "mapping", stops before
            // setProductsIds, while entries already stored remain.
            if (jSONObject != null && jSONObject.has("status") && jSONObject.getString("status").equalsIgnoreCase("OK")) {
                // Nested objects are read with getString, which yields their JSON text, and are
                // then parsed again into JSONObjects.
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("configurations"));
                JSONObject jSONObject3 = new JSONObject(jSONObject2.getString("subscriptions"));
                Iterator<String> keys = jSONObject3.keys();
                // A HashSet drops duplicate product ids, so two mapping keys that name the same id
                // store it once.
                HashSet hashSet = new HashSet();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString also returns nested objects as JSON text, so no value in
                    // subscriptions makes this loop throw.
                    String string = jSONObject3.getString(key);
                    selvivoApiResponseLogTag.userPrefs.setPrice(key, string);
                }
                JSONObject jSONObject4 = new JSONObject(jSONObject3.getString("mapping"));
                Iterator<String> mappingKeys = jSONObject4.keys();
                while (mappingKeys.hasNext()) {
                    hashSet.add(jSONObject4.getString(mappingKeys.next()));
                }
                selvivoApiResponseLogTag.userPrefs.setProductsIds(hashSet);
            }
            String str = "ApiService";
            Log.d(str, "Successfully getting the subscription configurations");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
