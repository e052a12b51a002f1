package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import courseevents.CourseAssignmentsEvent;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Stores the assignment that the server reports for a course on the course stored under that
 * number (its key), then posts CourseAssignmentsEvent. A course that is not stored is left alone.
 */
public final class CourseAssignmentsListener implements Response.Listener<JSONObject> {
    private final ApiService service;
    private final int courseUid;

    public CourseAssignmentsListener(ApiService service, int courseUid) {
        this.service = service;
        this.courseUid = courseUid;
    }

    @Override
    public void onResponse(JSONObject response) {
        Assignment assignment = new Gson().fromJson(response.toString(), Assignment.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            Course course = realm.where(Course.class).equalTo("internalId", courseUid).findFirst();
            if (course != null) {
                realm.executeTransaction(r -> course.setAssignment(r.copyToRealmOrUpdate(assignment)));
            }
        }
        EventBus.getDefault().post(new CourseAssignmentsEvent());
    }
}
