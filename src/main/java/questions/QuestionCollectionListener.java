package questions;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;

import org.json.JSONObject;

/**
 * The question collection of a quiz scope. It is read and logged with its size.
 */
public final class QuestionCollectionListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        QuizQuestionsCollectionList collection = new Gson().fromJson(response.toString(), QuizQuestionsCollectionList.class);
        int size = collection.getItems() == null ? 0 : collection.getItems().size();
        Log.d("ApiService", "Successfully got quiz questions collection with " + size + " items");
    }
}
