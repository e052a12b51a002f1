/*
 * Builds search-gateway addresses, runs each as a GET through ApiClient and turns the body into a
 * result. The four public search methods differ only in the type segment they hand to search. That
 * method parses the body into Empty and reports it, or any failure, through the two callbacks.
 * getSearchTermSuggestions has no callbacks and returns its list, or null, directly.
 */
package de.selvivo.android.app.core.repository.search

import android.content.Context
import api.urls.ApiUrls
import com.google.gson.Gson
import com.google.gson.JsonParser
import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.core.repository.bookmarks.BookmarksCallbacks
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.net.URLEncoder
import java.util.Locale
import model.Empty

/**
 * The search back end of the search screen: one page of hits per result type (courses, lessons,
 * quizzes, concept pages) and the term suggestions. Pages are ten hits long and counted from 0, as
 * in the book search. The callbacks run on the caller's thread.
 */
class SearchRepository(
    private val apiClient: ApiClient,
    private val bookmarksRepository: BookmarksCallbacks?
) {

    suspend fun searchCourses(query: String, page: Int, onSuccess: (Empty) -> Unit, onError: (Throwable) -> Unit) =
        search("course", query, page, onSuccess, onError)

    suspend fun searchLessons(query: String, page: Int, onSuccess: (Empty) -> Unit, onError: (Throwable) -> Unit) =
        search("lecture", query, page, onSuccess, onError)

    suspend fun searchQuizzes(query: String, page: Int, onSuccess: (Empty) -> Unit, onError: (Throwable) -> Unit) =
        search("question", query, page, onSuccess, onError)

    suspend fun searchConceptPages(query: String, page: Int, onSuccess: (Empty) -> Unit, onError: (Throwable) -> Unit) =
        search("article", query, page, onSuccess, onError)

    /**
     * Up to [limit] terms that complete [query], or null when the request fails.
     */
    suspend fun getSearchTermSuggestions(context: Context, query: String, limit: Int): List<String>? {
        // Suggestions build their address with getLatestApiUrl and the context, while search uses
        // getEnglishApiUrl. For example, the query "heart valve" is sent as q=heart+valve.
        val address = ApiUrls.getLatestApiUrl(context, String.format(Locale.US,
            "search-gw/suggest/selvivo_com?q=%s&s=%d", encode(query), limit))
        val response = apiClient.performRequest {
            method = HttpMethod.Get
            url(address)
        }
        // A non-success response yields null, the same result as an unreadable body.
        if (response !is ApiResponse.Success) return null
        return try {
            // Expects a "suggestions" array of strings. A missing key or a non-string element
            // throws a RuntimeException, which the catch below turns into null.
            JsonParser.parseString(response.body).asJsonObject.getAsJsonArray("suggestions").map { it.asString }
        } catch (e: RuntimeException) {
            null
        }
    }

    private suspend fun search(type: String, query: String, page: Int,
                               onSuccess: (Empty) -> Unit, onError: (Throwable) -> Unit) {
        // f is the offset of the first hit and s the page size. For page 2, f = 2 * 10 = 20 and s
        // = 10, which asks for hits 20 to 29.
        val address = ApiUrls.getEnglishApiUrl(String.format(Locale.US,
            "search-gw/search/selvivo_com/%s?q=%s&f=%d&s=%d&m=0.001", type, encode(query), page * PAGE_SIZE, PAGE_SIZE))
        val response = apiClient.performRequest {
            method = HttpMethod.Get
            url(address)
        }
        when (response) {
            is ApiResponse.Success -> try {
                // Gson parse errors are RuntimeExceptions, so a malformed body reaches onError
                // instead of escaping the coroutine.
                onSuccess(Gson().fromJson(response.body, Empty::class.java))
            } catch (e: RuntimeException) {
                onError(e)
            }
            is ApiResponse.Error -> onError(response.exception)
        }
    }

    /**
     * Form-encodes in UTF-8, so a space becomes + and & becomes %26. This keeps the whole query
     * inside the single q parameter.
     */
    private fun encode(query: String): String = URLEncoder.encode(query, "UTF-8")

    companion object {
        private const val PAGE_SIZE = 10
    }
}
