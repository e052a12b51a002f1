/*
 * Volley error listener shared by two requests chosen by requestType: type 0 posts a
 * QuizQuestionsErrorEvent and logs a quiz-list error, and any other type posts a NotesRefreshEvent
 * and logs an add-comment error, each through ApiResponseLogger.
 */
package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apievents.NotesRefreshEvent;
import quizevents.QuizQuestionsErrorEvent;
import org.greenrobot.eventbus.EventBus;

public final class QuizQuestionsErrorListener implements Response.ErrorListener {

    public final int requestType;

    public QuizQuestionsErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Only 0 is the quiz request; every other value is handled as the comment request.
        switch (this.requestType) {
            case 0:
                EventBus.getDefault().post(new QuizQuestionsErrorEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(error,
                        new StringBuilder("Error receiving Quiz questions list by status response : "), "ApiService");
                return;
            default:
                EventBus.getDefault().post(new NotesRefreshEvent());
                de.selvivo.android.service.api.ApiResponseLogger.logError(error,
                        new StringBuilder("Error when adding a comment"), "ApiService");
                return;
        }
    }
}
