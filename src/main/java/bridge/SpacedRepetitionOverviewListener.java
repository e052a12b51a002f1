package bridge;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizOverview;

import events.QuizOverviewReceivedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Spaced repetition overview of a search: posted like the overview of any other scope, with scope
 * "search" and id 0, the values the search request is made with.
 */
public final class SpacedRepetitionOverviewListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        QuizOverview overview = new Gson().fromJson(response.toString(), QuizOverview.class);
        EventBus.getDefault().post(new QuizOverviewReceivedEvent(overview, "search", 0L));
    }
}
