/*
 * Stores the user's selected topic from the response in the user preferences and then posts a
 * UserMedicineTopicEvent. topicFlag decides which preference receives the topic id. The titles and
 * the stored flag are written whenever their keys are present.
 */
package de.selvivo.android.service.api;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.SelvivoApplication;

import org.json.JSONException;
import org.json.JSONObject;

import events.UserMedicineTopicEvent;

import org.greenrobot.eventbus.EventBus;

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
            // Without topicId nothing is stored, but the event is still posted.
            if (response.has("topicId")) {
                // The signed-in check guards only the id; the titles and isStored below are
                // written even when no user is signed in.
                if (((SelvivoApplication) apiService.getApplicationContext()).getCurrentUser() != null) {
                    // a non-empty flag stores the topic id in a separate preference
                    if (!TextUtils.isEmpty(topicFlag)) {
                        // getInt coerces a numeric string such as "12" to 12. A value such as
                        // "abc" throws, which skips all later writes and the event post.
                        apiService.userPrefs.setSelectedSpacedRepetitionTopicId(response.getInt("topicId"));
                    } else {
                        apiService.userPrefs.setSelectedMission(response.getInt("topicId"));
                    }
                }
                if (response.has("topicTitle")) {
                    apiService.userPrefs.setSelectedMissionTitle(response.getString("topicTitle"));
                }
                if (response.has("mainTopicTitle")) {
                    apiService.userPrefs.setSelectedMissionMainTitle(response.getString("mainTopicTitle"));
                }
                if (response.has("isStored")) {
                    apiService.userPrefs.setCurriculumStored(response.getBoolean("isStored"));
                }
            }
            EventBus.getDefault().post(new UserMedicineTopicEvent());
            Log.d("ApiService", "Successfully getting the selected user medicine topic");
        } catch (JSONException e) {
            // After a JSONException no UserMedicineTopicEvent is posted, so subscribers hear
            // nothing for this response.
            e.printStackTrace();
        }
    }
}
