package de.selvivo.android.service.api;

import android.util.Log;

import apievents.LearnProgressEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import questions.QuestionReceivedEvent;

/**
 * ApiService's listeners, told apart by requestType: 1 is the
 * answer to the single-question request, 2 the failure of deleting a bookmark list and 3 the
 * failure of adding a lecture note.
 */
public final class SingleQuestionListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int requestType;

    public SingleQuestionListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        // Only the single-question request (1) answers here; the body is the question itself.
        QuizQuestion question = new Gson().fromJson(response.toString(), QuizQuestion.class);
        EventBus.getDefault().post(new QuestionReceivedEvent(question));
        Log.d("ApiService", "Successfully got question : " + response);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 2:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while deleting bookmark list : "), "ApiService");
                return;
            default:
                // As after a successful add, the notes are reloaded from the store.
                EventBus.getDefault().post(new LearnProgressEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error when adding a note"), "ApiService");
                return;
        }
    }
}
