/*
 * Volley success handler that copies an account-state JSON reply into the current user's
 * preferences. When "state" is present and a user is logged in, it stores the subscribed flag and
 * the optional trial value. When the nested objects exist, it also stores the access level, image
 * URL and subscription manager, and switches Braze to the user's id.
 * ActiveMedicineSubscriptionEvent is then posted, even if parsing stopped partway. Replies without
 * "state" are only logged.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.braze.Braze;

import de.selvivo.android.model.User;

import events.ActiveMedicineSubscriptionEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessStateListener implements Response.Listener {
    /**
     * ApiService whose app supplies the current user and whose userPrefs receive the parsed
     * values.
     */
    public final ApiService service;

    public AccessStateListener(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        int requestCode = ApiService.REQUEST_CODE_LOG_TAG;
        ApiService selvivoApiResponseLogTag = this.service;

        Log.d("ApiService", "API response : " + jSONObject.toString());
        // Without a "state" key nothing is stored and no event is posted.
        if (jSONObject.has("state")) {
            try {
                String string = jSONObject.getString("state");
                User user = selvivoApiResponseLogTag.app.getCurrentUser();
                if (user != null) {
                    // The flag is keyed by the user's uid; any state other than exactly "s", for
                    // example "t", stores false.
                    selvivoApiResponseLogTag.userPrefs.setSubscribed(user.getUId(), string.equals("s"));
                    // A missing "trial" still calls setTrial, passing null rather than skipping
                    // the call.
                    String trial = jSONObject.has("trial") ? jSONObject.getString("trial") : null;
                    selvivoApiResponseLogTag.userPrefs.setTrial(trial);
                    if (jSONObject.has("user")) {
                        // "access_level" and "image" are cast to String, so they must be JSON
                        // strings inside "user".
                        String str = (String) jSONObject.getJSONObject("user").get("access_level");
                        selvivoApiResponseLogTag.userPrefs.setAccessLevel(str);
                        Log.d("Access level", str);
                        String str2 = (String) jSONObject.getJSONObject("user").get("image");
                        selvivoApiResponseLogTag.userPrefs.setUserImageUrl(str2);
                        // The id is read as a JSON integer and handed to Braze as its decimal
                        // text, e.g. 42 becomes "42".
                        Braze.getInstance(selvivoApiResponseLogTag.app).changeUser(String.valueOf((Integer) jSONObject.getJSONObject("user").get("id")), null);
                    }
                    if (jSONObject.has("subscription")) {
                        String str3 = (String) jSONObject.getJSONObject("subscription").get("subscription_manager");
                        selvivoApiResponseLogTag.userPrefs.setSubscriptionManager(str3);
                    }
                }
            } catch (JSONException e) {
                // Values written before the failing key stay stored, and control still reaches the
                // event post below.
                Log.e("ApiService", e.getMessage());
            }
            // Posted whenever "state" exists, whether or not a user was found.
            EventBus.getDefault().post(new ActiveMedicineSubscriptionEvent());
        }
    }
}
