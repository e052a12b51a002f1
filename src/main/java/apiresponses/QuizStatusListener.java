/*
 * Volley success callback for quiz questions by status. It parses the response into a
 * QuizQuestionsList and posts it on the default EventBus with the quiz name, id and status given
 * at construction, then logs the receipt.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.service.api.ApiService;

import org.json.JSONObject;

import apievents.QuizQuestionsListReceivedEvent;

import org.greenrobot.eventbus.EventBus;

public final class QuizStatusListener implements Response.Listener {
    public final long quizId;
	public final String status;
	public final String quizName;

    public QuizStatusListener(long quizId, String quizName, String status) {
		this.quizName = quizName;
        this.quizId = quizId;
        this.status = status;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        String quizName = this.quizName;
        long quizId = this.quizId;
        String status = this.status;
        JSONObject returnedResponse = (JSONObject) jsonResponse;
        QuizQuestionsList list = (QuizQuestionsList) new Gson().fromJson(returnedResponse.toString(), QuizQuestionsList.class);
        EventBus.getDefault().post(new QuizQuestionsListReceivedEvent(list, quizName, quizId, status));
        Log.d("ApiService", "Successfully received Quiz questions list by status response :");
    }
}
