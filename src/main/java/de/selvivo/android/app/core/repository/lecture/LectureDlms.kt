/*
 * Fetches the "dlms" of one lecture as learn materials, stores them with saveLearnMaterials, then
 * signals completion. The GET runs on the IO dispatcher, and a 200 success whose body has a "dlms"
 * key is deserialized with Gson and saved, again on IO. Missing bodies, parse failures and error
 * responses are only logged, so the caller never receives an error value.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import api.urls.ApiUrls
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.model.LearnMaterial
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LectureRepository.lectureDlms(
    lectureUID: String,
    completionHandler: () -> Unit
) {
    val urlApp = SelvivoApplication.getInstance()
    // Locale.US keeps the path independent of the device locale, e.g. uid "abc" gives
    // "lectures/abc/dlms".
    val url = ApiUrls.getLatestApiUrl(urlApp, String.format(Locale.US, "lectures/%s/dlms", lectureUID))

    val res = withContext(Dispatchers.IO) { getApiClient().getString(url) }
    // A Success with any status other than 200 matches neither branch and falls straight through
    // to the completion call.
    if (res is ApiResponse.Success<*> && res.statusCode == 200) {
        val body = res.body as? String
        if (body != null) {
            try {
                val json = JSONObject(body)
                // Without a "dlms" key nothing is saved and only an error is logged.
                if (json.has("dlms")) {
                    val listType = LearnMaterialListType().type
                    val lecturesDlms = Gson().fromJson<List<LearnMaterial>>(json.get("dlms").toString(), listType)
                    // Any exception thrown while saving is caught by the general handler below.
                    withContext(Dispatchers.IO) { saveLearnMaterials(lecturesDlms, lectureUID) }
                } else {
                    Log.e("LectureRepository", "Can not parse dlms. Missing object.")
                }
            } catch (t: JsonSyntaxException) {
                // Gson syntax errors are matched before the general Exception clause, which also
                // catches JSONException from a malformed body.
                Log.e("LectureRepository", "Can not parse the JSON response.", t)
            } catch (t: Exception) {
                Log.e("LectureRepository", "Can not execute the service API call. ${t.message}", t)
            }
        } else {
            Log.e("LectureRepository", "Can not parse the JSON response. Empty response.")
        }
    } else if (res is ApiResponse.Error<*>) {
        // Anything other than a successful 200 response is expected to be an error response here
        val failure = res as ApiResponse.Error<*>
        Log.e(
            "LectureRepository",
            String.format(
                locale = Locale.US,
                format = "User - No access. Title course: %s Status code: %s API response: %s",
                lectureUID,
                failure.statusCode,
                failure.body
            ),
            failure.exception
        )
    }
    // Reached after success or failure alike, unless the request itself throws.
    withContext(Dispatchers.Main) { completionHandler() }
}
