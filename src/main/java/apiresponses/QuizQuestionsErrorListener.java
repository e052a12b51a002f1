package apiresponses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import apievents.NotesRefreshEvent;
import quizevents.QuizQuestionsErrorEvent;

/**
 * One error listener shared by two requests. Type 0 is the quiz question list; every other value,
 * not just 1, takes the comment-adding branch.
 */
public final class QuizQuestionsErrorListener implements Response.ErrorListener {

    public final int requestType;

    public QuizQuestionsErrorListener(int i) {
        this.requestType = i;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        switch (this.requestType) {
            case 0:
                // The error event is sent before the failure is logged.
                xa.c_2.b().g(new QuizQuestionsErrorEvent());
                androidx.compose.ui.graphics.colorspace.f_2.a(error,
                        new StringBuilder("Error receiving Quiz questions list by status response : "), "ApiService");
                return;
            default:
                xa.c_2.b().g(new NotesRefreshEvent());
                androidx.compose.ui.graphics.colorspace.f_2.a(error,
                        new StringBuilder("Error when adding a comment"), "ApiService");
                return;
        }
    }
}
