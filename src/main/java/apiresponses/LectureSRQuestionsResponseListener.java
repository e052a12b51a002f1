/*
 * Reads the "items" array of a JSON response into a list of QuizQuestion with Gson and posts that
 * list in a SpacedRepQuestionsEvent.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.service.api.ApiService;

import events.SpacedRepQuestionsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * All spaced repetition questions of a lecture ("items"), posted as SpacedRepQuestionsEvent.
 */
public final class LectureSRQuestionsResponseListener implements Response.Listener<JSONObject> {
    private final ApiService service;

    public LectureSRQuestionsResponseListener(ApiService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        // When "items" is missing, opt gives null and String.valueOf turns it into the text
        // "null", which Gson parses to a null list, so the event then carries null. The TypeToken
        // keeps the element type, which a plain List.class would lose.
        List<QuizQuestion> questions = new Gson().fromJson(String.valueOf(response.opt("items")),
                new TypeToken<List<QuizQuestion>>() { }.getType());
        EventBus.getDefault().post(new SpacedRepQuestionsEvent(questions));
    }
}
