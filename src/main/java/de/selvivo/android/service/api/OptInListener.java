package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;

import events.OptInEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * ApiService's listener of the opt-in PUT. The body
 * is only logged; OptInEvent lets the confirmation screen sign the user in.
 */
public final class OptInListener implements Response.Listener<JSONObject> {

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully opted in : " + response);
        EventBus.getDefault().post(new OptInEvent());
    }
}
