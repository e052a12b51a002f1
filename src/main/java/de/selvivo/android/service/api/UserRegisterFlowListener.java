package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.module.onbording.UserRegisterFlow;

import org.json.JSONObject;

/**
 * ApiService's listener of the user's pre-registration flow. Nothing in the app reads the
 * flow yet, so the parsed flow is only logged.
 */
public final class UserRegisterFlowListener implements Response.Listener<JSONObject> {

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        UserRegisterFlow flow = new Gson().fromJson(response.toString(), UserRegisterFlow.class);
        Log.d("ApiService", "Successfully got user register flow : " + (flow != null ? flow.getName() : null));
    }
}
