/*
 * Parses a quiz-overview response with Gson and posts it on the default EventBus along with the
 * quiz id and timestamp captured when the listener was built, so each result arrives tagged with
 * the request it answers.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.service.api.ApiService;

import events.QuizOverviewReceivedEvent;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class QuizOverviewListener implements Response.Listener {
    public final String quizId;
    public final long timestamp;

    public QuizOverviewListener(String quizId, long timestamp) {
        this.quizId = quizId;
        this.timestamp = timestamp;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // The JSONObject is turned back into text because Gson parses from a string here.
        QuizOverview quizOverview = (QuizOverview) new Gson().fromJson(json.toString(), QuizOverview.class);
        EventBus.getDefault().post(new QuizOverviewReceivedEvent(quizOverview, this.quizId, this.timestamp));
        Log.d("ApiService", "Successfully received Quiz overview response : " + quizOverview.toString());
    }
}
