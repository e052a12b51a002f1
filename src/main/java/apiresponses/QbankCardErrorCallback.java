package apiresponses;

import android.util.Log;

import app.home.events.QbankErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

/**
 * The question bank card could not be loaded; the home screen says so.
 */
public final class QbankCardErrorCallback implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiService", "Error while getting qbank card : " + error.getLocalizedMessage());
        EventBus.getDefault().post(new QbankErrorEvent());
    }
}
