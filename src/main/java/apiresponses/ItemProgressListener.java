package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import courses.Observer;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Progress;
import de.selvivo.android.service.api.ApiService;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Fills in progress on the given items from a response whose "progress" object maps item ids to
 * progress JSON, then hands the items to the observer.
 */
public final class ItemProgressListener implements Response.Listener {
    public final List items;
    public final Observer observer;

    public ItemProgressListener(List items, Observer observer) {
        this.items = items;
        this.observer = observer;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        Observer observer = this.observer;
        List list = this.items;
        JSONObject jSONObject = (JSONObject) obj;
        try {
            // Without a progress object nothing is delivered to the observer.
            if (!jSONObject.has("progress") || !(jSONObject.get("progress") instanceof JSONObject)) {
                return;
            }
            JSONObject jSONObject2 = jSONObject.getJSONObject("progress");
            JSONArray names = jSONObject2.names();
            for (int i2 = 0; names != null && i2 < names.length(); i2++) {
                String string = names.getString(i2);
                String string2 = jSONObject2.getString(string);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Item item = (Item) it.next();
                    // Ids are compared as strings; the first matching item wins, and keys with no
                    // matching item are skipped.
                    if (item.getIdCast().equals(string)) {
                        item.setProgress((Progress) new Gson().fromJson(string2, Progress.class));
                        break;
                    }
                }
            }
            // Reached even when no key matched, so the observer still receives the list unchanged.
            observer.setItems(list);
            EventBus.getDefault().post(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
