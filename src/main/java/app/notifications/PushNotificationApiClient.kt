/*
 * Sends push-subscription, email-reminder and timezone requests to the server through Volley. Most
 * methods build a JSON body, resolve the path with ApiUrls.getEnglishApiUrl and wrap both in a
 * CookieJsonObjectRequest with caching turned off. They then add it to the shared requestQueue.
 * fetchFcmToken is the entry point for registration: it fetches the Firebase token, stores it in
 * preferences, registers both subscription types and posts the timezone offset. The register and
 * delete methods read the token back from preferences, so they send whatever was stored last. The
 * delete methods do not use the shared queue: each builds a short-lived queue of its own that
 * stops once its request has finished.
 */
package app.notifications

import android.content.Context
import android.util.Log
import api.urls.ApiUrls
import app.bridge.EmailNotificationListener
import app.bridge.ErrorListener
import app.chart.AssignmentsChartFragment
import app.logging.LoggingErrorListener
import app.prefs.AppSharedPreferences
import apiresponses.CookieJsonObjectRequest
import apiresponses.CustomHurlStack
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import settings.SwitchPreferenceUpdater

class PushNotificationApiClient(
    private val requestQueue: RequestQueue,
    private val preferences: AppSharedPreferences
) : PushNotificationApi {

    /**
     * Removes the type 1 subscription for the stored token. Both listeners are null, so neither
     * success nor failure is reported back.
     */
    override fun deletePushSubscriptionOne(context: Context) {
        val requestBodyData = JSONObject()
        requestBodyData.put("token", preferences.firebaseToken)
        requestBodyData.put("type", 1)
        val endpoint = ApiUrls.getEnglishApiUrl("push-notification/subscriptions")
        Log.d(
            "c",
            "DELETE Action push notifications API url : $endpoint"
        )

        val rq = Volley.newRequestQueue(context, CustomHurlStack())
        // The finished listener is added before start and add, so it is already in place when the
        // single request ends. Volley calls it on success and on error, and it then stops this
        // private queue.
        rq.addRequestFinishedListener<Any> { rq.stop() }
        rq.start()
        rq.add(
            CookieJsonObjectRequest(
                Request.Method.DELETE,
                endpoint,
                requestBodyData,
                null, null
            )

        )
    }

    /**
     * If expiredToken is null, org.json's put removes that key, so the body then carries only the
     * new token.
     */
    override fun updateFirebaseToken(expiredToken: String?, newToken: String) {
        // Call to updated token account
        val requestBodyData = JSONObject()
        requestBodyData.put("expired_token", expiredToken)
        requestBodyData.put("token", newToken)
        val endpoint = ApiUrls.getEnglishApiUrl("push-notification/subscriptions")
        Log.d(
            "c",
            "PUT Action push notifications API url : $endpoint"

        )
        val request = CookieJsonObjectRequest(
            Request.Method.PUT, endpoint, requestBodyData, null, null
        )
        // Turns off Volley's response cache for this request, so the PUT is always sent over the
        // network.
        request.setShouldCache(false)

        // Add the request to the RequestQueue
        requestQueue.add(request)
    }

    /**
     * Writes the reminder on/off state. The outcome goes to EmailNotificationListener and
     * ErrorListener rather than to the caller.
     */
    override fun setEmailNotifications(state: Boolean) {
        val endpoint = ApiUrls.getEnglishApiUrl("user-spaced-repetition-remind-notification?en_sr=1")

        Log.d(
            "c",
            "PUT Action email notifications API url : $endpoint"

        )

        /**
         * Construct request body
         */
        val requestBodyData = JSONObject()
        requestBodyData.put("state", state)

        val request = CookieJsonObjectRequest(
            Request.Method.PUT, endpoint, requestBodyData, EmailNotificationListener(),
            ErrorListener()
        )
        request.setShouldCache(false)

        requestQueue.add(request)

    }

    /**
     * Reads the current reminder state. The response listener pulls out "state" and passes it to
     * switchPreference.invoke, so the switch is updated only when Volley delivers the response.
     */
    override fun getEmailNotifications(switchPreference: SwitchPreferenceUpdater) {
        val endpoint = ApiUrls.getEnglishApiUrl("user-spaced-repetition-remind-notification?en_sr=1")
        Log.d(
            "c",
            "GET Action email notifications API url : $endpoint"
        )
        val request = CookieJsonObjectRequest(
            Request.Method.GET, endpoint, null,
            EmailNotificationsResponseListener(switchPreference::invoke),
            LoggingErrorListener()
        )
        request.setShouldCache(false)

        // Add the request to the RequestQueue
        requestQueue.add(request)
    }

    /**
     * Same as deletePushSubscriptionOne, but for subscription type 2.
     */
    override fun deletePushSubscriptionTwo(context: Context) {
        val requestBodyData = JSONObject()
        requestBodyData.put("token", preferences.firebaseToken)
        requestBodyData.put("type", 2)
        val endpoint = ApiUrls.getEnglishApiUrl("push-notification/subscriptions")
        Log.d(
            "c",
            "DELETE Action push notifications API url : $endpoint"
        )

        val rq = Volley.newRequestQueue(context, CustomHurlStack())
        rq.addRequestFinishedListener<Any> { rq.stop() }
        rq.start()
        rq.add(
            CookieJsonObjectRequest(
                Request.Method.DELETE,
                endpoint,
                requestBodyData,
                null, null
            )

        )
    }

    override fun fetchFcmToken() {
        // The token is fetched asynchronously, and every step below runs in the completion
        // callback. A failed task is logged and returns early, so no registration or offset
        // request is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("FIREBASE Token", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result

            Log.d("FIREBASE TOKEN", token.toString())

            // A null token keeps the previously stored value, and the registrations below still go
            // out using it.
            if (token != null) {
                this.preferences.firebaseToken = token
            }
            // Both subscription types are registered as separate POSTs, followed by the offset,
            // all queued on the shared requestQueue.
            registerPushTokenOne()
            registerPushTokenTwo()
            updateTimezoneOffset(AssignmentsChartFragment.timezoneOffset)
        }
    }

    /**
     * Sends the token currently held in preferences. If this is called before fetchFcmToken has
     * stored one, it sends whatever value preferences already holds.
     */
    override fun registerPushTokenOne() {

        /**
         * Construct request body
         */
        val requestBodyData = JSONObject()
        requestBodyData.put("token", this.preferences.firebaseToken)
        requestBodyData.put("type", 1)
        val endpoint = ApiUrls.getEnglishApiUrl("push-notification/subscriptions")
        Log.d(
            "c",
            "POST Action push notifications API url : $endpoint $requestBodyData"

        )
        val request = CookieJsonObjectRequest(
            Request.Method.POST, endpoint, requestBodyData, null, null
        )
        request.setShouldCache(false)

        // Add the request to the RequestQueue
        this.requestQueue.add(request)
    }

    override fun registerPushTokenTwo() {

        /**
         * Construct request body
         */
        val requestBodyData = JSONObject()
        requestBodyData.put("token", this.preferences.firebaseToken)
        requestBodyData.put("type", 2)
        val endpoint = ApiUrls.getEnglishApiUrl("push-notification/subscriptions")
        Log.d(
            "c",
            "POST Action push notifications API url : $endpoint $requestBodyData"
        )
        val request = CookieJsonObjectRequest(
            Request.Method.POST, endpoint, requestBodyData, null, null
        )
        request.setShouldCache(false)

        // Add the request to the RequestQueue
        this.requestQueue.add(request)
    }


    /**
     * Each delete builds its own queue, so the two DELETE requests run independently with no set
     * order between them.
     */
    override fun deleteAllSubscriptions(context: Context) {
        deletePushSubscriptionOne(context)
        deletePushSubscriptionTwo(context)

    }

    /**
     * Posts the value unchanged as "offset". For example, passing 60 sends {"offset":60} to
     * user-timezone-offset.json.
     */
    fun updateTimezoneOffset(timezoneinMinute: Int) {

        val requestBodyData = JSONObject()
        requestBodyData.put("offset", timezoneinMinute)
        val endpoint = ApiUrls.getEnglishApiUrl("user-timezone-offset.json")
        Log.d(
            "c",
            "POST server timezone API url : $endpoint"
        )
        val request = CookieJsonObjectRequest(
            Request.Method.POST, endpoint, requestBodyData,
            null, null
        )
        request.setShouldCache(false)
        // Add the request to the RequestQueue
        this.requestQueue.add(request)
    }

    companion object {
        const val defaultCode = 0
    }
}
