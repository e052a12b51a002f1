package de.selvivo.android.service.api;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.SelvivoApplication;

import org.json.JSONException;
import org.json.JSONObject;

import events.MedicineTopicEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Copies the user's medicine topic from a response into user preferences. The topic id is written
 * only while a user is signed in, but the titles and the stored flag are written either way.
 */
public final class UserMedicineTopicListener implements Response.Listener<JSONObject> {
    public final ApiService apiService;
    public final String topicFlag;

    public UserMedicineTopicListener(final ApiService apiService, final String topicFlag){
        this.apiService = apiService;
        this.topicFlag = topicFlag;
    }

    @Override
    public void onResponse(final JSONObject response) {
        try {
            if (response.has("topicId")) {
                // Without a current user the topic id is skipped, yet the title fields below are
                // still taken from the response.
                if (((SelvivoApplication) apiService.getApplicationContext()).getCurrentUser() != null) {
                    // a non-empty flag stores the topic id in a separate preference
                    if (!TextUtils.isEmpty(topicFlag)) {
                        apiService.userPrefs.setFlaggedTopicId(response.getInt("topicId"));
                    } else {
                        apiService.userPrefs.setSelectedTopicId(response.getInt("topicId"));
                    }
                }
                if (response.has("topicTitle")) {
                    apiService.userPrefs.setSelectedTopicTitle(response.getString("topicTitle"));
                }
                if (response.has("mainTopicTitle")) {
                    apiService.userPrefs.setSelectedMainTopicTitle(response.getString("mainTopicTitle"));
                }
                if (response.has("isStored")) {
                    apiService.userPrefs.setSelectedTopicStored(response.getBoolean("isStored"));
                }
            }
            // Reached whether or not the response had a topicId. A JSONException from any getter
            // above jumps past this line.
            EventBus.getDefault().post(new MedicineTopicEvent());
            Log.d("ApiService", "Successfully getting the selected user medicine topic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
