/*
 * Sends notes API calls through a shared Volley queue: a paged note list with optional search, and
 * posting a summary note for a lecture. Each call builds a cookie-carrying JSON request with
 * caching off. Replies go to listener classes that parse the body and call the supplied handlers.
 * Volley errors go straight to the failure handler.
 */
package app.notes

import android.net.Uri
import android.util.Log
import api.urls.ApiUrls
import apiresponses.CookieJsonObjectRequest
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import notemodel.NoteItem
import org.json.JSONException
import org.json.JSONObject
import selvivo.sync.ErrorCallback
import selvivo.sync.SyncUriCallback

class NotesRepository(private val requestQueue: RequestQueue) : NotesDataSource {
    /**
     * Sent as the limit parameter on every page request.
     */
    private val pageSize = 10

    override fun fetchNotes(
        page: Int,
        query: String?,
        successHandler: (List<NoteItem>) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        // For example, page 2 gives "notes?page=2&limit=10" before the base URL is applied.
        var url =
            ApiUrls.getEnglishApiUrl(String.format("notes?page=%d&limit=%d", page, pageSize))

        if (query != null) {
            // Uri.encode keeps spaces and '&' from breaking the query string, so "a b" becomes
            // "&query=a%20b". A null query adds no parameter.
            url += String.format("&query=%s", Uri.encode(query))
        }

        Log.d("NotesRepository", "Action get all patient notes API url : $url")

        val jsonRequest = CookieJsonObjectRequest(
            Request.Method.GET, url, null,
            NotesListResponseListener(
                successHandler,
                failureHandler,
            ),
            Response.ErrorListener { error -> failureHandler(error) }
        )

        // Each fetch goes to the server rather than to Volley's response cache.
        jsonRequest.setShouldCache(false)

        requestQueue.add(jsonRequest)
    }

    override fun addSummaryNote(
        noteId: String,
        lectureUid: String,
        content: String,
        successHandler: SyncUriCallback,
        failureHandler: ErrorCallback,
    ) {
        val url = ApiUrls.getEnglishApiUrl("sc/notes/retrievalNotes")

        Log.d("NotesRepository", "Action add summary note API url: $url")

        val jsonObject = JSONObject()

        try {
            jsonObject.put("content", content)

            // Strips the "l_" prefix and sends the number, so "l_42" becomes 42.
            jsonObject.put("lectureId", lectureUid.replace("l_", "").toInt())

        } catch (e: JSONException) {
            Log.d(
                "NotesRepository",
                "Error while preparing summary note's JSONObject: ${e.localizedMessage}"
            )

            failureHandler(e)
        }

        Log.d("NotesRepository", "Action summary note JSONObject: $jsonObject")

        // The noteId travels with the listener so the reply can update that note locally.
        val jsonRequest = CookieJsonObjectRequest(
            Request.Method.POST,
            url,
            jsonObject,
            SummaryNoteResponseListener(
                noteId,
                successHandler,
                failureHandler,
            ),
            Response.ErrorListener { error -> failureHandler(error) }
        )

        jsonRequest.setShouldCache(false);

        requestQueue.add(jsonRequest)
    }
}
