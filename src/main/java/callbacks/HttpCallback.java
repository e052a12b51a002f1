package callbacks;

import android.util.Log;

import app.events.AssignmentCompletedEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.dao.model.bookmatcher.BookModel;

import events.BookListEvent;
import events.ResponseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback of several ApiService requests, as answer or as error; the request type tells them
 * apart. Answers: 0 is the book list of the book matcher, posted as BookListEvent and ResponseEvent; 1 is the new
 * due date of an assignment, which completes the due date screen. Errors: 1 is the quiz question
 * collection, 2 the token for the spaced repetition reset; both are logged.
 */
public final class HttpCallback implements Response.Listener, Response.ErrorListener {
    private final int requestType;

    public HttpCallback(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onResponse(Object response) {
        if (requestType == 0) {
            List<BookModel> books = new Gson().fromJson(response.toString(), new TypeToken<List<BookModel>>() { }.getType());
            EventBus.getDefault().post(new BookListEvent(books));
            // the request succeeded: the maintenance screen, whose retry asks for the book list, closes
            EventBus.getDefault().post(new ResponseEvent());
        } else {
            Log.d("ApiService", "Successfully set due date : " + response);
            EventBus.getDefault().post(new AssignmentCompletedEvent());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (requestType == 1) {
            Log.e("ApiService", "Error while getting quiz questions collection : " + error.getLocalizedMessage());
        } else {
            Log.e("ApiService", "Error while getting token to reset spaced repetition desk : " + error.getLocalizedMessage());
        }
    }
}
