/*
 * Volley error listener that reports failures of two requests chosen by requestType: type 0 logs a
 * bookmarks error and posts a BookmarksErrorEvent, and any other type posts a CoursesErrorEvent on
 * the default EventBus and logs a courses-list error through ApiResponseLogger.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apievents.CoursesErrorEvent;
import bookmarks.BookmarksErrorEvent;
import org.greenrobot.eventbus.EventBus;

public final class BookmarksCoursesErrorListener implements Response.ErrorListener {

    public final int requestType;

    public BookmarksCoursesErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Only 0 is singled out; every other value is handled as the courses request.
        switch (this.requestType) {
            case 0:
                // BookmarksErrorEvent goes to the EventBus that this logging helper returns.
                ErrorEventBus.logAndGet(error, new StringBuilder("Error while getting bookmarks : "),
                        "ApiService").post(new BookmarksErrorEvent());
                return;
            default:
                EventBus.getDefault().post(new CoursesErrorEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(error,
                        new StringBuilder("Error receiving courses list response : "), "ApiService");
                return;
        }
    }
}
