/*
 * Volley success listener whose target object's type depends on responseType. For type 0 the
 * target is an ItemsContentResolver: the JSON body is parsed with Gson into an
 * AssignmentsResponse, wrapped in an AssignmentsReceivedEvent tagged with that resolver, and
 * posted on the default EventBus. Any other type treats the target as an ApiService and triggers a
 * bookmarks fetch.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.ApiService;

import org.json.JSONObject;

import contentevents.AssignmentsReceivedEvent;
import org.greenrobot.eventbus.EventBus;

public final class AssignmentsResponseListener implements Response.Listener {

    public final int responseType;
    /**
     * Cast by responseType in onResponse, so pairing a type with the wrong kind of target throws
     * ClassCastException only when the response arrives.
     */
    public final Object target;

    public AssignmentsResponseListener(Object target, int responseType) {
        this.responseType = responseType;
        this.target = target;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object rawResponse) {
        switch (this.responseType) {
            case 0:
                ItemsContentResolver resolver = (ItemsContentResolver) this.target;
                JSONObject response = (JSONObject) rawResponse;
                Gson gson = new Gson();
                // Gson maps the body through its string form; fields absent from the JSON keep
                // their default values.
                AssignmentsResponse assignmentsList = (AssignmentsResponse) gson.fromJson(response.toString(), AssignmentsResponse.class);
                AssignmentsReceivedEvent event = new AssignmentsReceivedEvent(assignmentsList);
                event.setContentResolver(resolver);
                EventBus.getDefault().post(event);
                return;
            default:
                ApiService service = (ApiService) this.target;
                JSONObject response2 = (JSONObject) rawResponse;
                ApiService.fetchBookmarks(service);
                return;
        }
    }
}
