/*
 * Each branch takes the Volley JSONObject response and posts one event on the default EventBus, so
 * screens react without a direct callback. Only the curriculum branch passes parsed data on in its
 * event. The resend branch parses its response only to log it, and the reset branch posts an empty
 * event.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import account.ResendEmailResponse;
import app.privovan.CurriculumListEvent;
import spacedrepetition.SpacedRepetitionResetEvent;
import de.selvivo.android.service.api.ApiService;

import events.ResendEmailEvent;

import app.model.Curriculum;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * One success listener for several requests: requestType 0 is the curriculum, 1 the email resend,
 * and any other value (2, the spaced-repetition reset) tells the reset screens it is done.
 */
public final class MultiResponseListener implements Response.Listener {
    public final int requestType;

    public MultiResponseListener(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.requestType) {
            case 0:
                JSONObject curriculumJson = (JSONObject) response;
                // Gson parses from JSON text here, so the response is serialized with toString and
                // then read into a Curriculum.
                Curriculum curriculum = (Curriculum) new Gson().fromJson(curriculumJson.toString(), Curriculum.class);
                EventBus.getDefault().post(new CurriculumListEvent(curriculum));
                Log.d("ApiService", "Successfully got curriculum for Qbank : " + curriculumJson);
                return;
            case 1:
                JSONObject resendJson = (JSONObject) response;
                ResendEmailResponse resendEmailResponse = (ResendEmailResponse) new Gson().fromJson(resendJson.toString(), ResendEmailResponse.class);
                // This event carries no data; resendEmailResponse is used only in the log line
                // below.
                EventBus.getDefault().post(new ResendEmailEvent());
                Log.d("ApiService", "Successfully resent email : " + resendEmailResponse.toString());
                return;
            default:
                JSONObject resetJson = (JSONObject) response;
                EventBus.getDefault().post(new SpacedRepetitionResetEvent());
                return;
        }
    }
}
