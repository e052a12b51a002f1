/*
 * Volley success listener for a quiz question search: it parses the JSON body with Gson into a
 * QuizQuestionsList and posts a QuizQuestionsListReceivedEvent carrying the list, the fixed source
 * label search, 0L and the query the listener was built with.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;

import org.json.JSONObject;

import apievents.QuizQuestionsListReceivedEvent;
import org.greenrobot.eventbus.EventBus;

public final class QuizQuestionSearchListener implements Response.Listener {

    public final String query;

    public QuizQuestionSearchListener(String query) {
        this.query = query;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object rawResponse) {
        String query = this.query;
        JSONObject response = (JSONObject) rawResponse;
        Gson gson = new Gson();
        QuizQuestionsList quizQuestionsList = (QuizQuestionsList) gson.fromJson(response.toString(), QuizQuestionsList.class);
        // The query is sent back with the results so subscribers can match them to the search that
        // asked.
        EventBus.getDefault().post(new QuizQuestionsListReceivedEvent(quizQuestionsList, "search", 0L, query));
        Log.d("ApiService", "Successfully received Quiz questions list by status response : ");
    }
}
