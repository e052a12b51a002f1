/*
 * Volley success callback for a quiz restart. It ignores the response body, asks the service to
 * fetch the questions again with the stored user id, quiz uid and quiz key, and logs the success.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.service.api.ApiService;

import org.json.JSONObject;

public final class QuizRestartListener implements Response.Listener {
    public final long userId;
    public final String quizKey;
	public final String quizUid;
    public final ApiService service;

	public QuizRestartListener(ApiService apiService, String quizUid, long userId, String quizKey) {
		this.service = apiService;
		this.quizUid = quizUid;
        this.userId = userId;
        this.quizKey = quizKey;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        JSONObject returnedResponse = (JSONObject) jsonResponse;
        service.fetchQuestions(this.userId, quizUid, this.quizKey);
        Log.d("ApiService", "Successfully restarted the quiz");
    }
}
