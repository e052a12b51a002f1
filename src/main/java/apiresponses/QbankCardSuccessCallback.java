package apiresponses;

import app.events.PieStatsResult;
import app.stats.PieStats;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The statistics of the home screen's question bank card, drawn in its pie chart.
 */
public final class QbankCardSuccessCallback implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        PieStats stats = new Gson().fromJson(response.toString(), PieStats.class);
        EventBus.getDefault().post(new PieStatsResult(stats));
    }
}
