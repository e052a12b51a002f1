/*
 * Stores learning objectives for one course. The "items" array is parsed with Gson into
 * LearningObjective objects, and LearningObjective.insertOrReplace saves them under courseUid.
 * LearningObjectivesStoredEvent is then posted on every path that does not throw, including a
 * missing "items" key and a JSONException.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.LearningObjective;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemInsertListener implements Response.Listener {
    public final ApiService service;
    /**
     * Course uid handed to insertOrReplace with every parsed batch.
     */
    public final int courseUid;

    public ItemInsertListener(ApiService apiService, int courseUid) {
        this.service = apiService;
        this.courseUid = courseUid;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            if (json.has("items")) {
                List learningObjectives = (List) new Gson().fromJson(json.get("items").toString(), new ResourceListTypeToken().getType());
                // Gson returns null for a JSON null value, which skips the save but not the event.
                if (learningObjectives != null) {
                    LearningObjective.insertOrReplace(learningObjectives, this.courseUid);
                }
            }
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
        EventBus.getDefault().post(new LearningObjectivesStoredEvent());
    }
}
