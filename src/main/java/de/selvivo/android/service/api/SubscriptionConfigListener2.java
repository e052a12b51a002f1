/*
 * One listener serves two config requests, chosen by requestType. For type 0 it takes the response
 * id as the qbank curriculum id, stores it for the signed-in user and posts a
 * QbankIdReceivedEvent. For any other type it collects the product ids from the items array and
 * saves them as a set in the user preferences.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.model.User;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.QbankIdReceivedEvent;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionConfigListener2 implements Response.Listener<JSONObject> {
    /**
     * 0 - get qbank id
     * any other value - get nursing subscription config
     */
    public final int requestType;
    public final ApiService apiService;

    public SubscriptionConfigListener2(final ApiService apiService, final int requestType) {
        this.requestType = requestType;
        this.apiService = apiService;
    }

    @Override
    public void onResponse(final JSONObject response) {
        switch (requestType) {
            case 0: {
                Log.d("ApiService", "Qbank id successfully retrieved");
                final User user = apiService.app.getCurrentUser();
                // optInt yields 0 when id is missing or not numeric, and that 0 is stored and
                // posted like a real id.
                final int qbankId = response.optInt("id");
                // With nobody signed in nothing is stored, but the event below is still posted.
                if (user != null) {
                    apiService.userPrefs.setQbankCurriculumId(qbankId, user.getUId());
                    // The stored curriculum name is reset to null together with the new id.
                    apiService.userPrefs.setQbankCurriculumName(user.getUId(), null);
                }
                EventBus.getDefault().post(new QbankIdReceivedEvent(qbankId));
                break;
            }

            default:
                // A null response, or one without items, leaves the saved product ids unchanged.
                if (response != null) {
                    try {
                        if (response.has("items")) {
                            // Reading items with getString and parsing it again accepts both a
                            // real array and a string that holds one, since getString coerces an
                            // array to its text.
                            final JSONArray items = new JSONArray(response.getString("items"));
                            // The set drops duplicates: items with product ids a, a and b store
                            // just {a, b}.
                            final HashSet<String> productIds = new HashSet<>();
                            for (int i = 0; i < items.length(); i++) {
                                // A missing product_id throws, which skips setProductsIds, so a
                                // partly read list is never saved.
                                productIds.add(items.getJSONObject(i).getString("product_id"));
                            }
                            apiService.userPrefs.setProductsIds(productIds);
                            Log.d("ApiService", "Successfully getting the nursing subscription configurations");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

}
