/*
 * Turns a successful Volley JSON response into a model object and hands it to a callback, with
 * kind choosing the shape. Kind 0 reads the whole body as a SubscriptionsResponse through
 * SubscriptionPlansTypeToken, and any other kind reads the nested "exam" object as an Exam. A
 * JSONException goes to the failure handler as text for kind 0 and as the exception object
 * otherwise, so receivers must check the type of what they get.
 */
package de.selvivo.android.app.core.repository.billing

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.selvivo.android.model.Exam
import org.json.JSONException
import org.json.JSONObject
import subscription.SubscriptionsResponse

class BillingSuccessListener(
    val successHandler: (Any?) -> Unit,
    val failureHandler: (Any) -> Unit,
    val kind: Int
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        when(kind) {
            0 -> {
                try {
                    response as JSONObject?
                    val subscriptionPlans: SubscriptionsResponse? = GsonBuilder().create()
                        .fromJson(response.toString(), SubscriptionPlansTypeToken().type)
                    Log.d("BillingRepository", "Success while getting subscription plans : $subscriptionPlans")
                    successHandler(subscriptionPlans)
                } catch (e: JSONException) {
                    failureHandler(e.toString())
                }
            }
            else -> {
                try {
                    response as JSONObject
                    Log.e("QuizRepository", "response: $response")
                    // A response without an "exam" key is passed to the failure handler.
                    if (response.has("exam")) {
                        // Re-serializes the nested object to text so Gson can map it onto Exam.
                        val exam: Exam = Gson().fromJson(response.get("exam").toString(), Exam::class.java)
                        successHandler(exam)
                    } else {
                        failureHandler(JSONException("No value for exam"))
                    }
                } catch (e: JSONException) {
                    failureHandler(e)
                    e.printStackTrace()
                }
            }
        }
    }

}
