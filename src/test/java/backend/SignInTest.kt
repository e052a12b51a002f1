package backend

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64

/**
 * Signing in, reading the user back and signing out against the back-end stand-in, over HTTP as the app's
 * UserRepository and ApiService call it: form POST and GET on login/institution/6081.json, the session cookie kept
 * by a cookie store, JSON bodies, and the status codes that UserRepository maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private lateinit var server: BackendServer
    private lateinit var client: HttpClient

    @Before
    fun setUp() {
        server = BackendServer.start()
        client = HttpClient(OkHttp) { install(HttpCookies) }
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    private class Answer(val status: Int, val body: String) {
        val json: JsonObject get() = JsonParser.parseString(body).asJsonObject
        fun string(key: String): String = json.get(key).asString
    }

    /** One request to an endpoint under api/{product}/{version}/android/, as ApiUrls.getLatestApiUrl builds it. */
    private fun call(verb: String, endpoint: String, form: Map<String, String>? = null, json: String? = null): Answer =
        runBlocking {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(server.baseUrl() + "api/wup/v2/android/" + endpoint)
                    method = HttpMethod.parse(verb)
                    if (form != null) {
                        setBody(FormDataContent(Parameters.build { form.forEach { (k, v) -> append(k, v) } }))
                    }
                    if (json != null) {
                        setBody(TextContent(json, ContentType.Application.Json))
                    }
                },
                client
            ).execute()
            Answer(response.status.value, response.bodyAsText())
        }

    private fun logIn(email: String, password: String) =
        call("POST", LOGIN, mapOf("email" to email, "password" to password))

    @Test
    fun signsInReadsTheUserBackAndSignsOut() {
        assertEquals(403, call("GET", LOGIN).status)

        val login = logIn("anna.berger@example.org", "herzkammer42")
        assertEquals(200, login.status)
        assertEquals("1001", login.string("uId"))

        // auto-login on the session cookie alone
        val again = call("GET", LOGIN)
        assertEquals(200, again.status)
        assertEquals("1001", again.string("securityToken"))
        assertEquals("anna.berger", again.string("username"))

        // the licence state stays: no subscription, no trial
        val state = call("GET", "user.json")
        assertEquals(200, state.status)
        assertNotEquals("s", state.string("state"))
        assertEquals("none", state.string("trial"))
        assertEquals(1001, state.json.getAsJsonObject("user").get("id").asInt)
        assertEquals("free", state.json.getAsJsonObject("user").get("access_level").asString)
        assertFalse(call("GET", "med-subscription").json.get("active").asBoolean)

        assertEquals(200, call("GET", "logout.json").status)
        assertEquals(401, call("GET", "user.json").status)
        assertEquals(403, call("GET", LOGIN).status)
    }

    @Test
    fun loginErrorsTakeTheFormsUserRepositoryMaps() {
        val wrong = logIn("jonas.weber@example.org", "nierenbecken8")
        assertEquals(400, wrong.status)
        assertEquals("invalid", wrong.string("errorCode"))

        assertEquals(404, logIn("nobody@example.org", "nierenbecken7").status)

        // a blocked account is refused only once the password is right
        assertEquals("invalid", logIn("lena.vogt@example.org", "x").string("errorCode"))
        val blocked = logIn("lena.vogt@example.org", "leberlappen3")
        assertEquals(400, blocked.status)
        assertEquals("not_allowed", blocked.string("errorCode"))

        // after five wrong passwords in a row even the right one is turned away for a while
        repeat(4) { assertEquals(400, logIn("jonas.weber@example.org", "wrong$it").status) }
        assertEquals(429, logIn("jonas.weber@example.org", "nierenbecken7").status)
        assertEquals(200, logIn("anna.berger@example.org", "herzkammer42").status)
    }

    @Test
    fun registrationIsConfirmedByOptInAndTheMailedLink() {
        val badEmail = call("POST", "register.json", mapOf("email" to "mia.example.org", "password" to "magenwand5"))
        assertEquals(403, badEmail.status)
        assertFalse(badEmail.json.has("error"))
        val weak = call("POST", "register.json", mapOf("email" to "mia@example.org", "password" to "kurz"))
        assertEquals(403, weak.status)
        assertTrue(weak.json.has("error"))
        assertEquals(400, call("POST", "register.json", mapOf("email" to "Anna.Berger@example.org", "password" to "magenwand5")).status)

        val created = call("POST", "register.json", mapOf("email" to "mia@example.org", "password" to "magenwand5"))
        assertEquals(200, created.status)
        assertTrue(created.json.get("isNewRegistration").asBoolean)
        assertFalse(created.json.get("isAcknowledged").asBoolean)

        assertEquals(200, call("PUT", "opt-in").status)
        assertFalse(call("GET", LOGIN).json.get("isNewRegistration").asBoolean)

        // the address comes base64-encoded with a trailing line break, as ApiService sends it
        val encoded = Base64.getMimeEncoder().encodeToString("mia@example.org".toByteArray()) + "\n"
        assertEquals(200, call("POST", "auth/resend-ack-mail", json = "{\"email\":\"$encoded\"}").status)
        val link = server.lastConfirmationLink("mia@example.org")
        assertEquals(200, call("GET", link.substringAfter("/android/")).status)
        assertTrue(call("GET", LOGIN).json.get("isAcknowledged").asBoolean)
        assertEquals(404, call("GET", link.substringAfter("/android/")).status)

        assertEquals(200, call("GET", "logout.json").status)
        assertEquals(200, logIn("mia@example.org", "magenwand5").status)
    }

    @Test
    fun facebookSignInFindsOrCreatesTheAccount() {
        fun connect(email: String, id: String) = call("POST", "fb-connect.json", mapOf(
            "facebook_data[first_name]" to "Mia", "facebook_data[last_name]" to "Lang",
            "facebook_data[email]" to email, "facebook_data[facebook_id]" to id))

        assertEquals("1002", connect("jonas.weber@example.org", "fb-77").string("uId"))
        // linked now: the Facebook id alone finds the account
        assertEquals("1002", connect("other@example.org", "fb-77").string("uId"))
        assertEquals("not_allowed", connect("lena.vogt@example.org", "fb-78").string("errorCode"))

        val created = connect("mia.lang@example.org", "fb-79")
        assertTrue(created.json.get("isNewRegistration").asBoolean)
        assertTrue(created.json.get("isAcknowledged").asBoolean)
        assertEquals("Mia Lang", created.string("name"))
        assertEquals(created.string("uId"), connect("mia.lang@example.org", "fb-79").string("uId"))
        // an account made through Facebook has no password to sign in with
        assertEquals("invalid", logIn("mia.lang@example.org", "magenwand5").string("errorCode"))
    }

    @Test
    fun chosenTopicIsKeptPerUser() {
        logIn("anna.berger@example.org", "herzkammer42")
        val stored = call("GET", "user-med-topic.json")
        assertEquals(12, stored.json.get("topicId").asInt)
        assertEquals("Physiology", stored.string("topicTitle"))
        assertEquals("Preclinical", stored.string("mainTopicTitle"))

        assertEquals("OK", call("POST", "user-med-topic.json", json = "{\"topic_id\":22,\"user_type_id\":3}").string("status"))
        assertEquals(404, call("POST", "user-med-topic.json", json = "{\"topic_id\":99}").status)
        val changed = call("GET", "user-med-topic.json")
        assertEquals("Surgery", changed.string("topicTitle"))
        assertEquals("Clinical", changed.string("mainTopicTitle"))

        logIn("jonas.weber@example.org", "nierenbecken7")
        val none = call("GET", "user-med-topic.json")
        assertFalse(none.json.get("isStored").asBoolean)
        assertFalse(none.json.has("topicId"))
    }

    private companion object {
        const val LOGIN = "login/institution/6081.json"
    }
}
