package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import qbank.QbankEvent;
import qotd.Question;

/**
 * Two answers of the qbank and course screens. Type 0 is the authors of a course; they are
 * logged. Type 1 is the user's previous tests of a qbank ("items"), posted as QbankEvent.
 */
final class QbankTestResponseListener implements Response.Listener<JSONObject> {
    private final ApiService service;
    private final int requestType;

    QbankTestResponseListener(ApiService service, int requestType) {
        this.service = service;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (requestType == 0) {
            Log.d("ApiService", "Successfully got course authors : " + response);
            return;
        }
        List<Question> tests = new Gson().fromJson(String.valueOf(response.opt("items")),
                new TypeToken<List<Question>>() { }.getType());
        EventBus.getDefault().post(new QbankEvent(tests));
    }
}
