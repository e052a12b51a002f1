/*
 * Talks to the user-related server endpoints over a Ktor client and turns each HTTP response into
 * stored state: preferences, the Realm user record and cookie-based session data. Every network
 * method builds a request with the client's cookies applied, sorts the status code into an
 * ApiResult the same way, and then reads only a Success with status 200. Login results are written
 * to AppSharedPreferences and to Realm after RealmConfigurator is set up from an id taken from the
 * response. Reading the current user goes through Realm and, when no usable user is found,
 * notifies the lateinit mediator, which must therefore be assigned first.
 */
package de.selvivo.android.app.core.repository.user

import android.text.TextUtils
import android.util.Log
import api.urls.ApiUrls
import apiresponses.UnauthorizedEvent
import com.facebook.login.LoginManager
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.model.User
import de.selvivo.android.service.response.ResponseStatusCode
import org.greenrobot.eventbus.EventBus
import io.ktor.client.request.forms.FormDataContent as FormContent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppSharedPreferences
import app.di.factories.RealmConfigurator
import java.util.Date
import java.util.Locale

/**
 * Implementation of [UserService]
 */
class UserRepository(
    private val client: ApiClient,
    private val appSharedPreferences: AppSharedPreferences
) : UserService {

    /**
     * Must be assigned before currentUser is read, because that getter calls it when the cached
     * user is missing or has no id; an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moduleMediator: ActivityMediator

    /**
     * Fetches the user's selected topic and copies its fields into preferences, then always runs
     * the callback, whether the request succeeded, failed or threw.
     */
    override suspend fun userMedicineTopic(callback: () -> Unit) {
        val url =
            ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), "user-med-topic.json")

        // Exceptions from building or executing the request go to client.handleException, whose
        // result becomes the value of this try expression.
        val result = try {
            val httpClient: HttpClient = client.getHttpClient()
            val httpResponse: HttpResponse =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        this.url(url)
                        this.accept(ContentType.Text.Plain)
                        this.contentType(ContentType.Text.Plain)
                        // Attaches the stored session cookies so the server sees the logged-in
                        // session.
                        client.getCookieStore().applyCookies(this)
                        this.method = HttpMethod.Get
                    },
                    httpClient
                ).execute()

            // The when takes the first matching branch, so 401 and 593 are handled before the
            // general 300..599 range would catch them; for example 593 posts the maintenance
            // event, while 503 only becomes a plain Failure.
            when (httpResponse.status.value) {
                401 -> {
                    // Other parts of the app are told about the lost authorization through the
                    // EventBus before the failure is returned.
                    EventBus.getDefault().post(UnauthorizedEvent())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Client Unauthorized: HTTP 401"),
                        statusCode
                    )
                }
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),
                        statusCode
                    )
                }
                in 200..299 -> {
                    // Any 2xx is a Success here, but the code below only reads the body when the
                    // status is exactly 200, so a 204 stores nothing and logs nothing.
                    ApiResult.Success(
                        httpResponse.status.value,
                        httpResponse.body<String>()
                    )

                }
                in 300..599 -> {
                    val statusCode = httpResponse.status.value
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(
                        errorBody,
                        Exception(errorBody),
                        statusCode
                    )
                }
                else -> {
                    // Status codes outside 200..599, such as 1xx, get errorCode -1 and no body.
                    ApiResult.Failure(
                        null,
                        Exception("Unknown error"),
                        -1
                    )
                }
            }
        } catch (ex: Exception) {
            client.handleException(ex)
        }

        if (result is ApiResult.Success) {
            val responseBody = result.data
            // The is-String check guards the cast from the generic result data before it is parsed
            // as JSON.
            if (result.statusCode == 200 && responseBody is String) {
                try {
                    // A malformed body makes JSONObject throw JSONException, which is handled by
                    // the generic Exception branch below, not by the JsonSyntaxException branch.
                    val userMedTopicJsonObject = JSONObject(responseBody)

                    // Nothing is stored unless topicId exists and a user is logged in; the
                    // remaining keys are optional and each is written only when present.
                    if (userMedTopicJsonObject.has("topicId")
                        && SelvivoApplication.getInstance().currentUser != null) {

                        // getInt throws if topicId is not numeric, which skips every later write
                        // and lands in the generic catch.
                        appSharedPreferences.setSelectedMission(userMedTopicJsonObject.getInt("topicId"))

                        if (userMedTopicJsonObject.has("topicTitle"))
                            appSharedPreferences.setSelectedMissionTitle(userMedTopicJsonObject.getString("topicTitle"))

                        if (userMedTopicJsonObject.has("mainTopicTitle"))
                            appSharedPreferences.setSelectedMissionMainTitle(userMedTopicJsonObject.getString("mainTopicTitle"))

                        if (userMedTopicJsonObject.has("isStored"))
                            appSharedPreferences.setCurriculumStored(userMedTopicJsonObject.getBoolean("isStored"))
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e(
                        "UserRepository",
                        "Can not parse the JSON response for sub portals.",
                        e
                    )
                } catch (e: Exception) {
                    Log.e("UserRepository", "An error occur while requesting server response", e)
                }
            }
        } else {
            // Reached for any non-Success result, including the -1 code for unknown statuses.
            Log.e(
                "UserRepository",
                "No authentication: HTTP " + (result as ApiResult.Failure).errorCode
            )
        }

        callback.invoke()
    }

    /**
     * Logs in again with the stored cookies and maps the result to a ResponseStatusCode, starting
     * from AUTHENTICATION_FAILED and upgrading only on a valid token.
     */
    override suspend fun autoLoginUser(): ResponseStatusCode {

        val url = ApiUrls.getLatestApiUrl(
            SelvivoApplication.getInstance(),
            if (TextUtils.isEmpty("6081")) "login.json"
            else String.format(Locale.US, "login/institution/%s.json", "6081")
        )
        // Stays AUTHENTICATION_FAILED unless one of the branches below changes it, so every failed
        // HTTP result returns this value.
        var successstatus = ResponseStatusCode.AUTHENTICATION_FAILED
        var successLoginStatus: Boolean

        val result = try {
            val httpClient: HttpClient = client.getHttpClient()
            val httpResponse: HttpResponse =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        this.url(url)
                        this.accept(ContentType.Text.Plain)
                        this.contentType(ContentType.Text.Plain)
                        client.getCookieStore().applyCookies(this)
                        this.method = HttpMethod.Get
                    },
                    httpClient
                ).execute()

            when (httpResponse.status.value) {
                401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Client Unauthorized: HTTP 401"),
                        statusCode
                    )
                }
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),
                        statusCode
                    )
                }
                in 200..299 -> {
                    // The body is deserialized straight into a User; a body that cannot be
                    // converted throws here and goes to client.handleException.
                    ApiResult.Success(
                        httpResponse.status.value,
                        httpResponse.body<User>()
                    )
                }
                in 300..599 -> {
                    val statusCode = httpResponse.status.value
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(
                        errorBody,
                        Exception(errorBody),
                        statusCode
                    )
                }
                else -> {
                    ApiResult.Failure(
                        null,
                        Exception("Unknown error"),
                        -1
                    )
                }
            }
        } catch (ex: Exception) {
            client.handleException(ex)
        }

        if (result is ApiResult.Success) {
            val user = result.data as? User

            // A missing User, or any 2xx other than 200, leaves the status at
            // AUTHENTICATION_FAILED.
            if (result.statusCode == 200 && user != null) {
                try {
                    if (user.securityToken != null) {
                        // The token must be numeric and positive: "12345" proceeds, "0" gives
                        // false, and "abc" throws NumberFormatException, which is caught below as
                        // AUTHENTICATION_FAILED.
                        successLoginStatus = if (user.securityToken.toLong() > 0) {
                            Log.d("UserRepository", "Set default realm on Auto login service")
                            appSharedPreferences.setSecurityToken(user.securityToken)
                            // Realm is configured from the token before User.update runs, so the
                            // update happens after that configuration is set.
                            RealmConfigurator.configure(user.securityToken)
                            if (user.uId != null) {
                                // A null or empty uId is replaced by the token, so with token
                                // "12345" and uId "" the stored user id becomes "12345".
                                if (user.uId.isEmpty())
                                    user.uId = user.securityToken
                            } else {
                                user.uId = user.securityToken
                            }
                            User.update(user)
                        } else
                            false
                        // Runs even when the token is not positive, storing whatever uId the
                        // response carried.
                        appSharedPreferences.setUserId(user.uId, false)

                        // Both checks must hold for AUTO_LOGIN_SUCCESS; a non-positive token
                        // leaves AUTHENTICATION_FAILED.
                        if (user.securityToken.toLong() > 0 && successLoginStatus)
                            successstatus = ResponseStatusCode.AUTO_LOGIN_SUCCESS
                    }
                } catch (jse: JsonSyntaxException) {
                    Log.e("UserRepository", "Can not parse the JSON response", jse)
                    successstatus = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED
                } catch (engfe: NumberFormatException) {
                    Log.e("UserRepository", "Can not parse the JSON response", engfe)
                    successstatus = ResponseStatusCode.AUTHENTICATION_FAILED
                }
            }
        }

        return successstatus
    }

    /**
     * Logout of the user
     */
    override fun clearUserSession() {
        LoginManager.getInstance().logOut()
        appSharedPreferences.setSecurityToken("")
        client.getCookieStore().clear()
    }

    /**
     * Login of the user
     * @param params  Form parameters to authenticate the user of the app
     * @param actionUrl The URL action for querying server login response
     * @return Login status code
     */

    override suspend fun authenticateUser(
        params: MutableMap<String, String>,
        actionUrl: String
    ): ResponseStatusCode {
        // actionUrl is resolved against the current API base, so callers pass a relative path.
        val formDataUrl =
            ApiUrls.getLatestApiUrl(
                SelvivoApplication.getInstance(),
                actionUrl
            )

        val result = try {
            val httpClient: HttpClient = client.getHttpClient()

            // Each map entry becomes one form field; an empty map sends an empty form.
            val postParameters = Parameters.build {
                if (!params.isEmpty()) {
                    params.forEach { (key, value) ->
                        append(key, value)
                    }
                }
            }

            val httpResponse: HttpResponse =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        this.method = HttpMethod.Post
                        this.setBody(FormContent(postParameters))
                        this.url(formDataUrl)
                        client.getCookieStore().applyCookies(this)
                        this.accept(ContentType.Application.Json)
                        this.contentType(ContentType.Text.Plain)
                    },
                    httpClient
                ).execute()

            when (httpResponse.status.value) {
                401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Client Unauthorized: HTTP 401"),
                        statusCode
                    )
                }
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),
                        statusCode
                    )
                }
                in 200..299 -> {
                    ApiResult.Success(
                        httpResponse.status.value,
                        httpResponse.body<User>()
                    )
                }
                in 300..599 -> {
                    val statusCode = httpResponse.status.value
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(
                        errorBody,
                        Exception(errorBody),
                        statusCode
                    )
                }
                else -> {
                    ApiResult.Failure(
                        null,
                        Exception("Unknown error"),
                        -1
                    )
                }
            }
        } catch (ex: Exception) {
            client.handleException(ex)
        }

        // Start from AUTHENTICATION_FAILED; each branch below only replaces it for a status it
        // recognizes.
        var successstatus = ResponseStatusCode.AUTHENTICATION_FAILED

        if (result is ApiResult.Success) {

            val response = result.data
            val user: User? = if (response is User) response else null

            if (result.statusCode == 200 && user != null) {
                try {
                    // A user with no id or id "0" counts as a failed login and returns before
                    // anything is stored.
                    if (user.uId == null || user.uId == "0") {
                        return successstatus
                    }

                    // store security token as a possible user id
                    appSharedPreferences.setSecurityToken(user.uId)
                    // Realm is configured from the user id before the default instance is opened
                    // below, so the order of these calls must be kept.
                    RealmConfigurator.configure(user.uId)
                    user.setLastServerLoginDate(Date())

                    // use closes the Realm instance even if the transaction throws; the exception
                    // then reaches the catch blocks.
                    Realm.getDefaultInstance().use { defaultRealmInstance ->
                        defaultRealmInstance.executeTransaction(SaveUserTransaction(user))
                    }

                    // The user id is saved only after the Realm write succeeded, so a failed write
                    // leaves the previous id in place.
                    appSharedPreferences.setUserId(user.uId, false)

                    successstatus = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION

                } catch (jse: JsonSyntaxException) {
                    Log.e("UserRepository", "Can not parse the JSON server response", jse)
                    successstatus = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED
                } catch (e: Exception) {
                    Log.e("UserRepository", "Can not authenticate the user", e)
                    JsonSyntaxException(
                        String.format("Can not authenticate the user: Status code: %s", result.statusCode),
                        e
                    )
                    successstatus = ResponseStatusCode.AUTHENTICATION_FAILED
                }

            }
        } else {
            // Failure codes are matched individually; codes not listed here, such as 401, 593, 502
            // or -1, keep AUTHENTICATION_FAILED.
            when (((result as ApiResult.Failure).errorCode)) {
                // A 400 body is read as JSON with an errorCode field: "not_allowed" gives
                // USER_NOT_SUBSCRIBED and "invalid" gives LOGIN_FAILED; any other value, a missing
                // key or bad JSON keeps AUTHENTICATION_FAILED.
                400 -> {
                    val errorMessage = (result as ApiResult.Failure).errorMsg
                    if (!errorMessage.isNullOrEmpty()) {
                        try {
                            val jObj = JSONObject(errorMessage)
                            val error = jObj.getString("errorCode")
                            if (TextUtils.equals(error, "not_allowed")) {
                                Log.e("UserRepository", "User is not subscribed")
                                successstatus = ResponseStatusCode.USER_NOT_SUBSCRIBED
                            } else if (TextUtils.equals(error, "invalid")) {
                                Log.e("UserRepository", "Invalid credentials")

                                successstatus = ResponseStatusCode.LOGIN_FAILED
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                404 -> {
                    Log.e("UserRepository", "Not found page. Login failed")
                    successstatus = ResponseStatusCode.LOGIN_FAILED
                }
                // Only logged; the status stays AUTHENTICATION_FAILED.
                500 -> {
                    Log.e("UserRepository", "Internal server error")
                }
                // A 403 defaults to AUTHENTICATION_EMAIL_INVALID; a JSON body with an "error" key
                // turns it into AUTHENTICATION_PASSWORD_PATTERN, and an unparsable body keeps the
                // default.
                403 -> {
                    successstatus = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID
                    try {
                        val errorMessage = (result as ApiResult.Failure).errorMsg
                        if (errorMessage.isNullOrEmpty()) {
                        } else {
                            val jObj = JSONObject(errorMessage)
                            if (jObj.has("error")) {
                                successstatus = ResponseStatusCode.AUTHENTICATION_PASSWORD_PATTERN
                            } else
                                successstatus = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // The server's rate limit is reported as its own status so the caller can show a
                // distinct message.
                429 -> {
                    Log.e("UserRepository", "Too many login attempts")
                    successstatus = ResponseStatusCode.LOGIN_FAILED_TOO_MANY_ATTEMPTS
                }
            }
        }
        return successstatus
    }

    /**
     * Provides the current user of Selvivo App.
     * Retrieve the user from realm and inform mediator about empty user.
     * @return User or null
     */

    override val currentUser: User?
        get() {
            // Each access reads Realm again, so the result reflects the latest stored user, not a
            // value cached in this object.
            val user = loadCachedUser()
            // The mediator is notified when no user is stored or the stored user has a null or
            // empty uId; the user, possibly null, is still returned.
            if (user == null || user.uId.isNullOrEmpty()) {
                moduleMediator.onLowMemory()
            }
            return user
        }

    /**
     * Kept static so other code can read the stored user without a UserRepository instance.
     */
    companion object {
        /**
         * Load the cached user from the realm
         */
        @JvmStatic
        fun loadCachedUser(): User? {
            // Uses whatever default configuration was last set, so this reads the Realm chosen by
            // the most recent RealmConfigurator.configure call.
            val realmInstance = Realm.getDefaultInstance()
            // Only the first User object is read; the code treats Realm as holding a single user.
            val result = realmInstance.where(User::class.java).findFirst()
            val user: User? = if (result != null) {
                // copyFromRealm gives an unmanaged copy, which stays readable after the instance
                // is closed below.
                realmInstance.copyFromRealm(result)
            } else {
                null
            }
            realmInstance.close()
            return user
        }
    }

    /**
     * Calls the server's logout endpoint and then clears the local session whatever the outcome.
     */
    override suspend fun logout() {

        val url =
            ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), "logout.json")

        // The mapped result is discarded, so the status only matters for the 401 and 593 events
        // posted on the way.
        try {
            val httpClient: HttpClient = client.getHttpClient()

            val httpResponse: HttpResponse = HttpStatement(
                HttpRequestBuilder().apply {
                    this.url(url)
                    this.accept(ContentType.Text.Plain)
                    this.contentType(ContentType.Text.Plain)
                    client.getCookieStore().applyCookies(this)
                    this.method = HttpMethod.Get
                },
                httpClient
            ).execute()

            // the response is read but its result is not used
            when (httpResponse.status.value) {
                401 -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Client Unauthorized: HTTP 401"),
                        statusCode
                    )
                }
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.EmptyHolder())
                    val statusCode = httpResponse.status.value
                    ApiResult.Failure(
                        httpResponse.bodyAsText(),
                        Exception("Maintenance: HTTP 593"),
                        statusCode
                    )
                }
                in 200..299 -> {
                    ApiResult.Success(
                        httpResponse.status.value,
                        httpResponse.body<String>()
                    )
                }
                in 300..599 -> {
                    val statusCode = httpResponse.status.value
                    val errorBody = httpResponse.bodyAsText()
                    ApiResult.Failure(
                        errorBody,
                        Exception(errorBody),
                        statusCode
                    )
                }
                else -> {
                    ApiResult.Failure(
                        null,
                        Exception("Unknown error"),
                        -1
                    )
                }
            }
        } catch (e: Exception) {
            // Network errors are handed to the client and do not stop the local cleanup below.
            client.handleException(e)
        }

        // Runs after the request so that the cookies are still present when the logout call is
        // sent.
        clearUserSession()
    }

    /**
     * Delegates to the preferences; it does not check the server session or the Realm user.
     */
    fun isLoggedIn(): Boolean {
        return appSharedPreferences.isLoggedIn()
    }

}
