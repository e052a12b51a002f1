package de.selvivo.android.app.api

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Cookie
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.parseServerSetCookieHeader
import com.android.volley.Header
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/**
 * The session cookies the back end sets (the session is cookie-based). They are kept in their own
 * shared preferences, so every instance sees the same cookies and a session outlives the process,
 * which auto-login relies on. [ApiClient]'s Ktor client stores the cookies of each response here;
 * the Volley requests, the Ktor requests and the web views take them from here.
 */
class SelvivoCookieStore(context: Context) : CookiesStorage {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override suspend fun get(requestUrl: Url): List<Cookie> =
        stored().filter { it.host == requestUrl.host }.map { Cookie(it.name, it.value) }

    /** A cookie that is empty or expired removes the stored one of that name (Ktor gives an unset max-age as 0). */
    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        val expires = cookie.expires
        val removed = cookie.value.isEmpty() ||
            (expires != null && expires.timestamp <= System.currentTimeMillis())
        val editor = preferences.edit()
        if (removed) {
            editor.remove(cookie.name)
        } else {
            editor.putString(cookie.name, requestUrl.host + SEPARATOR + cookie.value)
        }
        editor.apply()
    }

    override fun close() {
    }

    /** Sets the Cookie header of a request to the cookies stored for its host. */
    fun applyCookies(request: HttpRequestBuilder) {
        val cookies = stored().filter { it.host == request.url.host }
        if (cookies.isNotEmpty()) {
            request.headers[HttpHeaders.Cookie] = render(cookies)
        }
    }

    /** Hands the stored cookies to the web views, for the host that set each one. */
    fun applyCookies(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        for (cookie in stored()) {
            cookieManager.setCookie("http://" + cookie.host, cookie.name + "=" + cookie.value)
        }
        cookieManager.flush()
    }

    /** The header that carries the stored cookies on a Volley request; empty when there are none. */
    fun getCustomCookies(): Future<Map<String, String>> {
        val cookies = stored()
        val headers = if (cookies.isEmpty()) emptyMap() else mapOf(HttpHeaders.Cookie to render(cookies))
        return CompletableFuture.completedFuture(headers)
    }

    /** Keeps the cookies that a Volley response sets, as [addCookie] keeps those of the Ktor client. */
    fun keepResponseCookies(url: String, headers: List<Header>?) {
        headers?.filter { it.name.equals(HttpHeaders.SetCookie, ignoreCase = true) }?.forEach {
            runBlocking { addCookie(Url(url), parseServerSetCookieHeader(it.value)) }
        }
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private fun stored(): List<StoredCookie> =
        preferences.all.mapNotNull { (name, entry) ->
            val text = entry as? String ?: return@mapNotNull null
            val at = text.indexOf(SEPARATOR)
            if (at < 0) null else StoredCookie(name, text.substring(0, at), text.substring(at + 1))
        }

    private fun render(cookies: List<StoredCookie>): String =
        cookies.joinToString("; ") { it.name + "=" + it.value }

    private class StoredCookie(val name: String, val host: String, val value: String)

    private companion object {
        const val PREFERENCES = "selvivo_cookies"
        const val SEPARATOR = '\t'
    }
}
