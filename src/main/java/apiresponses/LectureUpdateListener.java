/*
 * Volley success callback for an assignment. It parses the whole response into an Assignment and
 * finds the lecture whose key Lecture.getLuid derives from the stored number. It runs
 * ReplaceAssignmentTransaction on that lecture, then posts a LectureUpdatedEvent.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import org.json.JSONObject;

import apievents.LectureUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public final class LectureUpdateListener implements Response.Listener {
    public final int lectureUid;
    public final ApiService service;

    public LectureUpdateListener(ApiService apiService, int assignmentId) {
        this.service = apiService;
        this.lectureUid = assignmentId;
    }

    @Override
    public final void onResponse(Object response) {
        int assignmentId = this.lectureUid;
        JSONObject returnedResponse = (JSONObject) response;
        ApiService apiService = this.service;
        // Throws NullPointerException here when no service was given.
        apiService.getClass();
        Assignment assignment = (Assignment) new Gson().fromJson(returnedResponse.toString(), Assignment.class);
        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(defaultInstance, Lecture.getLuid(assignmentId));
            // No lecture for that key means nothing is written, yet the event is still posted
            // after the Realm closes.
            if (lecture != null) {
                defaultInstance.executeTransaction(new ReplaceAssignmentTransaction(apiService, lecture, assignment,
                        defaultInstance));
            }
        }
        EventBus.getDefault().post(new LectureUpdatedEvent());
    }
}
