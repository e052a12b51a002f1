/*
 * Volley listener that parses an "items" array and posts it without storing anything. Mode 0
 * builds a CmeDataEvent from items parsed with ModelListTypeToken. Any other mode builds a
 * QuestionsLoadedEvent from items parsed as Question objects. In either mode, a reply without
 * "items" posts nothing.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import courseevents.QuestionsLoadedEvent;

import events.CmeDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemsListener implements Response.Listener {
    /**
     * 0 selects CME data; every other value selects questions.
     */
    public final int mode;
    public final ApiService service;

    public ItemsListener(ApiService apiService, int mode) {
        this.mode = mode;
        this.service = apiService;
    }

    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        ApiService selvivoApiResponseLogTag = this.service;
        switch (mode) {
            case 0:
                JSONObject cmeJson = (JSONObject) response;

                try {
                    if (cmeJson.has("items")) {
                        List items = (List) new Gson().fromJson(cmeJson.get("items").toString(), new ModelListTypeToken().getType());
                        CmeDataEvent cmeData = new CmeDataEvent(items);
                        EventBus.getDefault().post(cmeData);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                JSONObject questionsJson = (JSONObject) response;

                if (questionsJson.has("items")) {
                    try {
                        // The list goes straight from Gson into the event, so a JSON null under
                        // "items" posts an event holding null.
                        EventBus.getDefault().post(new QuestionsLoadedEvent((List) new Gson().fromJson(questionsJson.get("items").toString(), new QuestionListTypeToken().getType())));
                        return;
                    } catch (JSONException e2) {
                        // Logged with an empty message but with the exception attached.
                        Log.e("ApiService", "", e2);
                        return;
                    }
                }
                return;
        }
    }
}
