package topics;

import android.util.Log;

import com.android.volley.Response;

import events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The bookmark list was renamed; the bookmark screens reload on RefreshEvent.
 */
public final class RenameBookmarkListListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        Log.d("ApiService", "Successfully renamed bookmark list : " + response);
        EventBus.getDefault().post(new RefreshEvent());
    }
}
