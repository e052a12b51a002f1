package app.network

import android.util.Log
import api.urls.ApiUrls
import app.content.ConceptPages
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.gson.reflect.TypeToken
import apiresponses.CookieJsonObjectRequest
import java.util.Locale

/**
 * A repository to access the concept pages.
 *
 * @param requestQueue Volley's [RequestQueue] to handle the requests.
 */
class ConceptPageRepository(private val requestQueue: RequestQueue) : ContentApi {

    /**
     * Loads a list of concept page catalogs.
     *
     * @param onSuccess Callback for when the data is fetched successfully.
     * @param onFailure Callback for when the data is not fetched successfully.
     */
    override fun loadList(onSuccess: (List<ConceptPages>) -> Unit, onFailure: (Throwable) -> Unit) {
        // The query string picks which catalogs the server returns.
        val jsonUrl = ApiUrls.getEnglishApiUrl("catalogs?type=3")
        Log.d("f", "Action get all concept pages API url : $jsonUrl")
        val jsObjRequest = CookieJsonObjectRequest(
            Request.Method.GET,
            jsonUrl,
            null,
            JsonListResponseListener(
                onSuccess,
                onFailure
            ),
            ContentErrorHandler(onFailure, 0)
        )
        // Caching is off, so each call goes to the server.
        jsObjRequest.setShouldCache(false)
        // Volley runs the request asynchronously, and results arrive through the listener or the
        // error handler.
        requestQueue.add(jsObjRequest)
    }

    /**
     * Loads a concept page.
     */
    override fun loadItem(catalogId: String, categoryId: String, onSuccess: (ConceptPages) -> Unit, onFailure: (Throwable) -> Unit) {
        // Arguments fill in order: categoryId goes into the path and catalogId into the query.
        val jsonUrl = String.format(
            Locale.US,
            ApiUrls.getEnglishApiUrl("sc/concept_page/categories/%s?catalog_id=%s"),
            categoryId,
            catalogId,
        )
        Log.d("f", "Action get all concept sub pages API url : $jsonUrl")

        // The cast fits the typed callback to (Any) -> Unit; type 0 makes the listener pass a
        // ConceptPages.
        @Suppress("UNCHECKED_CAST")
        val jsObjRequest = CookieJsonObjectRequest(
            Request.Method.GET,
            jsonUrl,
            null,
            JsonObjectResponseListener(
                onSuccess as (Any) -> Unit,
                onFailure,
                0
            ),
            ListErrorHandler(onFailure, 0)
        )
        jsObjRequest.setShouldCache(false)
        requestQueue.add(jsObjRequest)
    }

    /**
     * Only the type property is used, passed to Gson.fromJson in the listeners.
     */
    class ConceptListTypeToken : TypeToken<List<ConceptPages>>() {}
    class ConceptTypeToken : TypeToken<ConceptPages>() {}
}
