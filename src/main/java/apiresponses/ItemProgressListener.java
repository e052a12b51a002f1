/*
 * Applies a progress response to a list of course items and then delivers those items through an
 * Observer posted on the default EventBus. The response's "progress" object maps item ids to
 * progress JSON. Gson parses each entry into the first item whose string id matches. The list is
 * changed in place, and that same list is handed to the observer.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import courses.Observer;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Progress;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class ItemProgressListener implements Response.Listener {
    public final List items;
    public final Observer observer;

    public ItemProgressListener(List items, Observer observer) {
        this.items = items;
        this.observer = observer;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        Observer observer = this.observer;
        List items = this.items;
        JSONObject json = (JSONObject) response;
        try {
            // Without a progress object nothing is delivered to the observer.
            if (!json.has("progress") || !(json.get("progress") instanceof JSONObject)) {
                return;
            }
            JSONObject progressJson = json.getJSONObject("progress");
            JSONArray names = progressJson.names();
            // names() returns null for an empty object, and the loop condition guards against
            // that.
            for (int i = 0; names != null && i < names.length(); i++) {
                String itemId = names.getString(i);
                // For {"progress":{"42":{...}}}, itemId is "42" and progressText is the inner
                // object as JSON text, ready for Gson.
                String progressText = progressJson.getString(itemId);
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Item item = (Item) it.next();
                    // An id that matches no item is ignored.
                    if (item.getIdCast().equals(itemId)) {
                        item.setProgress((Progress) new Gson().fromJson(progressText, Progress.class));
                        break;
                    }
                }
            }
            observer.setItems(items);
            EventBus.getDefault().post(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
