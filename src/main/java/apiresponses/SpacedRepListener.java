/*
 * Parses the "items" array of a spaced-repetition response into Question objects with Gson and
 * posts them in a SpacedRepQuestionsEvent on the default EventBus.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.service.api.ApiService;

import events.SpacedRepQuestionsEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class SpacedRepListener implements Response.Listener {
    public final ApiService apiService;

    public SpacedRepListener(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // Throws NullPointerException if apiService is null, before any parsing happens.
        this.apiService.getClass();
        try {
            // The type token keeps List<Question> available at runtime, which plain List.class
            // would lose.
            List questions = (List) new Gson().fromJson(json.get("items").toString(), new ModelListTypeToken().getType());
            EventBus.getDefault().post(new SpacedRepQuestionsEvent(questions));
            Log.d("ApiService", "Successfully got spaced rep all questions for lecture");
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage(), e);
        }
    }
}
