/*
 * Connects the app's billing flow to the backend over two HTTP stacks. The list of subscription
 * plans goes through the Volley request queue, and its outcome reaches callers through listener
 * callbacks. Access-key status checks and purchase verification are suspend calls through
 * ApiClient. Verification writes an accepted purchase to Realm before the success callback runs,
 * and it records the HTTP status of a failed attempt in AppSharedPreferences. No state is shared
 * between calls except those preferences and the helper that receives a session id.
 */
package de.selvivo.android.app.core.repository.billing

import android.text.TextUtils
import android.util.Log
import apiresponses.CookieJsonObjectRequest
import apiresponses.UnauthorizedEvent
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.module.payment.CannotProcessPaymentException
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.response.ResponseStatusCode
import y8.ProductItem as Receipt
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppSharedPreferences
import app.ui.insets.createPaymentToken
import subscription.ProductId
import subscription.SubscriptionsResponse
import api.urls.ApiUrls
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.util.Locale

class BillingRepository(
    private val requestQueue: RequestQueue,
    client: ApiClient,
    preferences: AppSharedPreferences,
) : BillingGateway {

    private val apiClient: ApiClient = client
    private val preferences: AppSharedPreferences = preferences

    /**
     * Being lateinit, this must be assigned before consume runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var zendeskHelper: ZendeskHelper

    /**
     * Queues the request and returns at once, so the outcome arrives only through the listeners
     * once Volley delivers the response. The handlers are cast unchecked to the listeners' generic
     * signatures.
     */
    override fun init(
        application: SelvivoApplication,
        successHandler: (SubscriptionsResponse?) -> Unit,
        failureHandler: (String) -> Unit
    ) {
                val url: String = ApiUrls.getEnglishApiUrl("sc/subscription/plans")
        Log.d(TAG, "Get subscription plans API url : $url")
        val requestGetAllPlans =
            CookieJsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                BillingSuccessListener(successHandler as (Any?) -> Unit, failureHandler as (Any) -> Unit, 0),
                BillingErrorListener(0, failureHandler as (Any) -> Unit)
            )
        // Turning caching off makes Volley go to the network on every call instead of answering
        // from a cached copy of the plan list.
        requestGetAllPlans.setShouldCache(false)
        requestQueue.add(requestGetAllPlans)
    }

    /**
     * Starts from NO_CONTENT_ACCESSIBLE and moves away from it in only two cases: a 200 whose JSON
     * has status "OK", or a 500. For example, {"status":"OK"} gives CONTENT_ACCESSIBLE, while
     * {"status":"DENIED"} or an empty body keeps the default.
     */
    override suspend fun fetchStatus(accessKey: String): ResponseStatusCode {
        var statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE
        val url: String = ApiUrls.getLatestApiUrl(
            SelvivoApplication.getInstance(),
            ApiUrls.format("personal-area/try/subscription/%s.json", accessKey)
        )
        val result = apiClient.performRequest {
            url(url)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            method = HttpMethod.Get
        }
        if (result is ApiResponse.Success<*> && result.code == HttpURLConnection.HTTP_OK) {
            val response = result.body as? String
            // A null or empty body skips parsing and leaves the default result.
            if (!response.isNullOrEmpty()) {
                try {
                    val resultJson = JSONObject(response)
                    if (resultJson.has("status") && resultJson.get("status") as String == "OK") {
                        statusCode = ResponseStatusCode.CONTENT_ACCESSIBLE
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "Can not parse the result.", e)
                }
            }
        } else {
            result as ApiResponse.Error
            val code = result.code
            // The 401 and 593 branches post sticky events so that subscribers registered later
            // still receive them. Both leave statusCode at its default.
            when (code) {
                500 -> {
                    Log.e(TAG, "Internal server error while requesting the add course for testing service.")
                    statusCode = ResponseStatusCode.SERVER_INTERNAL_ERROR
                }
                404, 403 -> {
                    statusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE
                }
                401 -> {
                    EventBus.getDefault().postSticky(UnauthorizedEvent())
                }
                593 -> {
                    EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                }
                else -> {}
            }
        }
        return statusCode
    }

    /**
     * The params map must hold a purchase under PARAM_USER_PURCHASE, a String under PARAM_USER_UID
     * and a Boolean under PARAM_IS_RE_SUBSCRIPTION. Casts fail for missing or mistyped entries.
     */
    override suspend fun verifyPurchase(
        params: Map<String, Any>,
        successHandler: (ProductId) -> Unit,
        failureHandler: (String) -> Unit
    ) {
        val purchase = params["PARAM_USER_PURCHASE"] as Receipt
        val userUID = params["PARAM_USER_UID"] as String
        val isResubscription = params["PARAM_IS_RE_SUBSCRIPTION"] as Boolean
        val securityToken: String? = createPaymentToken()
        val productId: String = purchase.productId
        val purchaseToken: String = purchase.purchaseToken

        // productId and token are always sent. securityToken and orderId are added only when
        // present.
        val purchasePostParams: MutableMap<String, String> = mutableMapOf(
            "productId" to productId,
            "token" to purchaseToken
        )
        if (securityToken != null) {
            purchasePostParams["securityToken"] = securityToken
        }

        purchase.orderId?.let {
            purchasePostParams["orderId"] = it
        }

        // userId is sent only for a first purchase, and only when accountId is non-empty.
        // Resubscriptions never carry it.
        if (!isResubscription) {
            if (!purchase.accountId.isNullOrEmpty()) {
                purchase.accountId?.let { purchasePostParams["userId"] = it }
            }
        }

        // Resubscriptions use the resubscribe endpoint. For first purchases, the two package-name
        // literals compared below differ, so the path is always "purchase/verify.json".
        val url =
            if (isResubscription) {
                ApiUrls.getEnglishApiUrl("sc/subscription/resubscribeAndroid")
            } else {
                ApiUrls.getEnglishApiUrl(if (TextUtils.equals("de.selvivo.android.wup", "de.selvivo.android")) "sc/payment/unlockAndroid" else "purchase/verify.json")
            }

        Log.d(TAG, (if (isResubscription) "Register ReSubscription:" else "Verify Purchase:") + purchase.productId + " " + purchase.accountId)

        // Stays null unless a 200 response contains transactionId. The check at the end of the
        // method treats null and negative values alike.
        var transactionId: Int? = null
        // The network call runs on the IO dispatcher so the caller's context is not blocked.
        val result = withContext(Dispatchers.IO) {
            apiClient.performRequest {
                method = HttpMethod.Post
                setBody(
                    FormDataContent(
                        Parameters.build {
                            purchasePostParams.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                    )
                )
                url(url)
                contentType(ContentType.Application.FormUrlEncoded)
                accept(ContentType.Application.Json)
            }
        }
        // A 200 response leads to one of four outcomes. A non-negative transactionId calls
        // successHandler, and a negative one calls failureHandler. A null body records 999 and
        // calls neither handler. A body without transactionId also calls neither.
        if (result is ApiResponse.Success<*> && result.code == HttpURLConnection.HTTP_OK) {
            val response: String? = result.body as? String
            try {
                response?.let {
                    val resultJson = JSONObject(it)
                    if (resultJson.has("transactionId")) {
                        transactionId = resultJson["transactionId"] as Int
                        // The trial status is refreshed before the local save and before either
                        // callback runs.
                        ApiService.checkUserTrialStatus(SelvivoApplication.getInstance())
                        // Realm access and both callbacks run on the main dispatcher, so handlers
                        // can touch UI state directly.
                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "Verify purchase for productId:${purchase.productId}")
                            // use closes this Realm instance when the block ends, even if the
                            // transaction throws.
                            Realm.getDefaultInstance().use { realm: Realm? ->
                                if (transactionId!! >= 0) {
                                    Log.d(TAG, "PAYMENT_SUCCESSFUL")
                                    // The subscription is persisted before successHandler runs, so
                                    // the handler can already read it from Realm.
                                    realm!!.executeTransaction(SaveSubscriptionTransaction(realm, userUID, purchase))
                                    successHandler(ProductId(purchase.productId))
                                } else {
                                    Log.d(TAG, "PAYMENT_FAILED")
                                    failureHandler(purchase.productId)
                                }
                            }
                        }
                    }
                } ?: run {
                    // 999 is the status recorded for a 200 response that has no body.
                    preferences.setFailedPaymentStatusCode(999)
                }
            } catch (e: JSONException) {
                Log.e(TAG, "Can not retrieve the transaction id", e)
                JsonSyntaxException(String.format(Locale.US, "Can not parse the server response %s as JSON:", result), e)
            }
        } else {
            // Each error code except 593 is saved as the failed-payment status. After the when,
            // failureHandler is called for every error.
            result as ApiResponse.Error
            when (result.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED)
                    Log.e(TAG, "User not logged in")
                }
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_FORBIDDEN)
                    if (result.body != null) {
                        try {
                            val resultJson = JSONObject(result.body)
                            var securityToken: String? = null
                            // A missing or empty token is raised as a JSONException so that it
                            // goes to the same log line as a parse failure.
                            if (resultJson.has("securityToken")) {
                                securityToken = resultJson["securityToken"] as String
                            }
                            if (securityToken.isNullOrEmpty()) {
                                throw JSONException("Security token is empty.")
                            }
                        } catch (e: JSONException) {
                            Log.e(TAG, "Can not retrieve the security token", e)
                        }
                    }
                    Log.e(TAG, "403 Forbidden. Can not verify the payment process.")
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_NOT_FOUND)
                    Log.e(TAG, "Not found page")
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    Log.e(TAG, "Internal server error")
                }
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                    preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                    Log.e(TAG, "Timeout")
                }
                // Maintenance mode (593) posts a sticky event instead of recording a status code.
                593 -> {
                    EventBus.getDefault().postSticky(MaintenanceModeActivity.EmptyHolder())
                }
                else -> {
                    preferences.setFailedPaymentStatusCode(result.code)
                }
            }
            failureHandler(purchase.productId)
        }

        // The exception is only created, never thrown.
        if (transactionId?.let { it >= 0 } != true) {
            CannotProcessPaymentException(purchasePostParams.toString())
        }
    }

    /**
     * Only stores the session id on the helper; no request is made.
     */
    override fun consume(session: String) {
        zendeskHelper.sessionId = session
    }

    companion object CompanionSubscription {
        /**
         * Resolves to "BillingRepository" and is used as the log tag for every message here.
         */
        private val TAG = BillingRepository::class.java.simpleName
    }
}
