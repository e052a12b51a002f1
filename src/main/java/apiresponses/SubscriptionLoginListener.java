/*
 * Volley success listener for two requests chosen by responseType. Type 0 reads a subscription
 * status: when the body has an active field it posts a SubscriptionStatusEvent with that flag and
 * the next payment date, or null if absent; a body without active posts nothing, and JSON errors
 * are logged. Any other type parses the body with Gson into a User and posts a LoginEvent with its
 * acknowledged flag.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import events.LoginEvent;
import apievents.SubscriptionStatusEvent;
import org.greenrobot.eventbus.EventBus;

public final class SubscriptionLoginListener implements Response.Listener {

    public final int responseType;

    public SubscriptionLoginListener(int i) {
        this.responseType = i;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        switch (this.responseType) {
            case 0:
                JSONObject response = (JSONObject) obj;
                try {
                    if (response.has("active")) {
                        boolean active = response.getBoolean("active");
                        String nextPaymentDate = response.has("next_payment_date") ? response.getString("next_payment_date") : null;
                        EventBus.getDefault().post(new SubscriptionStatusEvent(nextPaymentDate, active));
                    }
                    return;
                } catch (JSONException e) {
                    Log.e("ApiService", e.getMessage());
                    return;
                }
            default:
                JSONObject response2 = (JSONObject) obj;
                Gson gson = new Gson();
                User user = (User) gson.fromJson(response2.toString(), User.class);
                EventBus.getDefault().post(new LoginEvent(user.isAcknowledged()));
                // The full login response body is written to the debug log.
                Log.d("ApiService", "Successfully logged in : " + response2);
                return;
        }
    }
}
