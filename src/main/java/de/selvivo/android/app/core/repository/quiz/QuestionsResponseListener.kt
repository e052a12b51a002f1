/*
 * Parses a Volley JSON response's data.questions array into Question objects with Gson and saves
 * them to the default Realm through QuestionsTransaction. Only after that does it pass the list to
 * successHandler. A JSONException, raised when data or questions is absent, goes to failureHandler
 * instead.
 */
package de.selvivo.android.app.core.repository.quiz

import android.util.Log
import com.google.gson.Gson
import de.selvivo.android.model.Question
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import com.android.volley.Response

/**
 * Handle response of get quiz exam questions
 */
internal class QuestionsResponseListener(
        private val handler: QuizRepository,
        private val successHandler: (List<Question>?) -> Unit,
        private val failureHandler: (Throwable?) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        try {
            Log.e("QuizRepository", "response: $response")
            val gson = Gson()
            // The questions value is turned back into a JSON string so Gson can read it with the
            // list TypeToken.
            val questionsJson = response.getJSONObject("data").get("questions").toString()
            val questions: List<Question> = gson.fromJson<List<Question>>(
                    questionsJson,
                    QuizRepository.QuizQuestionListType().type
            )

            // The transaction runs synchronously, and use closes this Realm instance once it
            // finishes.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(
                        QuestionsTransaction(questions)
                )
            }
            successHandler.invoke(questions)
        } catch (e: JSONException) {
            failureHandler.invoke(e)
            e.printStackTrace()
        }
    }

}
