/*
 * Volley success listener that writes per-item progress from a JSON response into Realm for a
 * given list of uids. The response's progress object maps uids to progress JSON; each key found in
 * the uids list is parsed with Gson into a Progress and applied in its own Realm transaction, to a
 * Course when itemType is course or library and to a Lecture otherwise. Keys not in the list and
 * items missing from Realm are skipped. After the loop a ProgressUpdatedEvent for the item type is
 * posted; a JSON error stops processing and sends no event.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.app.core.repository.lecture.NotesOrProgressTransaction;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apievents.ProgressUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

public final class CourseProgressListener implements Response.Listener {

    public final List uids;
    public final String itemType;

    public CourseProgressListener(List uids, String itemType) {
        this.uids = uids;
        this.itemType = itemType;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        List uids = this.uids;
        JSONObject rawResponse = (JSONObject) response;
        try {
            // A missing progress key or a non-object value returns without posting
            // ProgressUpdatedEvent.
            if (!rawResponse.has("progress") || !(rawResponse.get("progress") instanceof JSONObject)) {
                return;
            }
            JSONObject progressObject = rawResponse.getJSONObject("progress");
            JSONArray courseUids = progressObject.names();
            // names() is null for an empty progress object
            int len = courseUids == null ? 0 : courseUids.length();
            String itemType = this.itemType;
            for (int i = 0; i < len; i++) {
                String string = courseUids.getString(i);
                // The value is read as text, then Gson parses that text into a Progress.
                String rawData = progressObject.getString(string);
                // Linear search over uids for each key, so the cost grows with the number of keys
                // times the list length.
                Iterator it = uids.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((String) it.next()).equals(string)) {
                        Progress progress = (Progress) new Gson().fromJson(rawData, Progress.class);
                        // A Realm instance is opened for each matched key and closed by
                        // try-with-resources even when the transaction throws.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            boolean isCourse = itemType.equals("course");
                            if (isCourse || itemType.equals("library")) {
                                Course course = (Course) realm.where(Course.class).equalTo("uId", string).findFirst();
                                if (course != null) {
                                    realm.executeTransaction(new NotesOrProgressTransaction(course, progress, realm));
                                }
                            } else {
                                // A lecture matches on the raw key or on Lecture.getLuid of it,
                                // taking the first hit.
                                Lecture lecture = (Lecture) realm.where(Lecture.class).equalTo("uId", string).or().equalTo("uId", Lecture.getLuid(string)).findFirst();
                                if (lecture != null) {
                                    realm.executeTransaction(new ReplaceProgressTransaction(lecture, realm, progress));
                                }
                            }
                        }
                        // only the first matching uid is processed
                        break;
                    }
                }
            }
            EventBus.getDefault().post(new ProgressUpdatedEvent(itemType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
