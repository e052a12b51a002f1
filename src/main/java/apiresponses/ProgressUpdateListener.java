/*
 * Writes lecture progress from a server response into Realm and announces the sync. The "progress"
 * object maps lecture ids to progress JSON. For each entry whose id is in lectureIds, the Lecture
 * is looked up in the default Realm, its progress is replaced through ReplaceProgressTransaction,
 * and the lecture is appended to the caller's lectures list. A ProgressSyncedEvent tagged
 * "lecture" follows even when nothing matched or the progress object is missing.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;

import events.ProgressSyncedEvent;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class ProgressUpdateListener implements Response.Listener {
    public final List lectureIds;
    /**
     * Caller-owned output list that is never cleared here; each updated lecture is appended to it.
     */
    public final List lectures;

    public ProgressUpdateListener(ArrayList lectureIds, ArrayList lectures) {
        this.lectureIds = lectureIds;
        this.lectures = lectures;
    }

    @Override
    public final void onResponse(Object response) {
        List<String> lectureIds = this.lectureIds;
        List lectures = this.lectures;
        JSONObject json = (JSONObject) response;
        try {
            if (json.has("progress") && (json.get("progress") instanceof JSONObject)) {
                JSONObject progressJson = json.getJSONObject("progress");
                JSONArray names = progressJson.names();
                // names() is null for an empty progress object, which ends the loop at once.
                for (int i = 0; names != null && i < names.length(); i++) {
                    String string = names.getString(i);
                    String string2 = progressJson.getString(string);
                    // Only the first matching lecture id is updated.
                    for (String lectureId : lectureIds) {
                        if (lectureId.equals(string)) {
                            Progress progress = (Progress) new Gson().fromJson(string2, Progress.class);
                            // Each matching entry opens its own default instance, and that
                            // instance is closed on both the normal path and the exception path.
                            Realm defaultInstance = Realm.getDefaultInstance();
                            try {
                                // The stored lecture is found by the uId that Lecture.getLuid
                                // derives from the string id.
                                Lecture lecture = (Lecture) defaultInstance.where(Lecture.class).equalTo("uId", Lecture.getLuid(lectureId)).findFirst();
                                if (lecture != null) {
                                    defaultInstance.executeTransaction(new ReplaceProgressTransaction(lecture, defaultInstance, progress));
                                    lectures.add(lecture);
                                }
                            } catch (Throwable th) {
                                if (defaultInstance != null) {
                                    try {
                                        defaultInstance.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            defaultInstance.close();
                            break;
                        }
                    }
                }
            }
            EventBus.getDefault().post(new ProgressSyncedEvent("lecture"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
