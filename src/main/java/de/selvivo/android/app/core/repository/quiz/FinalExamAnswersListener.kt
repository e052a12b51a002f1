/*
 * Takes a Volley response for saving final exam answers, logs it and, when it is a non-null JSON
 * object, passes its text to the supplied handler.
 */
package de.selvivo.android.app.core.repository.quiz

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

class FinalExamAnswersListener(
        private val successHandler: (String) -> Unit
) : Response.Listener<Any> {
    override fun onResponse(obj: Any?) {
        (obj as JSONObject?)?.let { response ->
            Log.e("QuizRepository", "Action save final exam answers: $response")
            successHandler(response.toString())
        }
    }
}
