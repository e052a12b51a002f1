package de.selvivo.android.app.core.repository.lobby

import api.urls.ApiUrls
import apiresponses.CookieJsonObjectRequest
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.gson.GsonBuilder
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import org.json.JSONObject
import taldalix.ValuePairCallback
import java.util.Locale

/**
 * The exam lobby's repository (LobbyViewModel.repository, missing from the first commit): loads a user's exam
 * assignment by its user assignment id and hands it to the first callback, or the failure to the second. The tree
 * names no address for it; it follows the assignments list's (user-assignments/me): user-assignments/{id}.
 */
class LobbyRepository(private val requestQueue: RequestQueue) : ValuePairCallback {

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()

    override fun onResult(forCorrectChoice: Function1<*, *>, forIncorrectChoice: Function1<*, *>, index: Int) {
        @Suppress("UNCHECKED_CAST")
        val onSuccess = forCorrectChoice as (ExamAssignment) -> Unit
        @Suppress("UNCHECKED_CAST")
        val onError = forIncorrectChoice as (Throwable) -> Unit
        val url = ApiUrls.getLatestApiUrl(SelvivoApplication.getInstance(), String.format(Locale.US, "user-assignments/%d", index))
        val request = CookieJsonObjectRequest(Request.Method.GET, url, null,
            { response: JSONObject -> onSuccess(gson.fromJson(response.toString(), ExamAssignment::class.java)) },
            { error -> onError(error) })
        request.setShouldCache(false)
        requestQueue.add(request)
    }
}
