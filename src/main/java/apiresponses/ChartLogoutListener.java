/*
 * Volley success listener serving two requests by responseType: type 0 parses the JSON body with
 * Gson into an AssignmentsChart and posts it in an AssignmentsChartEvent on the default EventBus,
 * and any other type only logs the logout response.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

import apievents.AssignmentsChartEvent;
import charts.AssignmentsChart;
import org.greenrobot.eventbus.EventBus;

public final class ChartLogoutListener implements Response.Listener {

    public final int responseType;

    public ChartLogoutListener(int responseType) {
        this.responseType = responseType;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object rawResponse) {
        switch (this.responseType) {
            case 0:
                JSONObject response = (JSONObject) rawResponse;
                Gson gson = new Gson();
                // Parsing finishes before the post, so subscribers receive the built chart object
                // rather than raw JSON.
                AssignmentsChart chart = (AssignmentsChart) gson.fromJson(response.toString(), AssignmentsChart.class);
                AssignmentsChartEvent event = new AssignmentsChartEvent(chart);
                EventBus.getDefault().post(event);
                Log.d("ApiService", "Successfully got assignments chart. ");
                return;
            default:
                JSONObject response2 = (JSONObject) rawResponse;
                // The full response body goes into the debug log.
                Log.d("ApiService", "Successfully logged out: " + response2.toString());
                return;
        }
    }
}
