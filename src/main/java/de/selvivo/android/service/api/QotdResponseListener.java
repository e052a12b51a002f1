/*
 * Parses the question-of-the-day response with a default Gson into a QotdQuestion. It stores the
 * raw JSON text in the user preferences and posts a QotdReceivedEvent carrying the parsed
 * question.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import qotd.QotdQuestion;

import org.json.JSONObject;

import events.QotdReceivedEvent;

import org.greenrobot.eventbus.EventBus;

public final class QotdResponseListener implements Response.Listener<JSONObject> {
    public final ApiService apiService;

    public QotdResponseListener(final ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(final JSONObject response) {
        final QotdQuestion question = (QotdQuestion) new Gson().fromJson(response.toString(), QotdQuestion.class);
        // The unparsed response string is what gets persisted, so any later reader must parse the
        // same JSON shape.
        apiService.userPrefs.setQotd(response.toString());
        EventBus.getDefault().post(new QotdReceivedEvent(question));
        Log.d("ApiService", "Successfully received Qotd question of the day : " + question.toString());
    }
}
