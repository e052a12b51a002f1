package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.Lecture
import de.selvivo.android.service.response.ResponseStatusCode
import io.realm.Realm
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * Response callback for lecture request.
 *
 * @param c [Realm] instance for transactions.
 * @property successHandler Handler called in response success with [Lecture].
 * @property failureHandler Handler called in case of request fail with an [Exception].
 */
class LectureVideoResponseListener(
        private val lectureVideo: Ref.ObjectRef<Lecture?>,
        private val c: Realm,
        private val repository: LectureRepository,
        private val successHandler: (Lecture?) -> Unit,
        private val failureHandler: (Exception) -> Unit
) : Response.Listener<JSONObject> {

    /**
     * Called when a response is received. Parses JSONObject and provides [successHandler] with parsed data.
     * The [failureHandler] will be called in failure case.
     * @param json Parsed JSONObject as response body.
     */
    override fun onResponse(json: JSONObject?) {
        // A null response is ignored: no handler runs and lectureVideo keeps its old value.
        if (json != null) {
            try {
                // The parsed lecture is kept in the shared ref so the caller can read it after
                // this callback.
                lectureVideo.element = Gson().fromJson(
                        json.toString(), Lecture::class.java) as Lecture
                // The lecture is written to the Realm before getLectureData is called.
                c.executeTransaction { realm -> realm.copyToRealmOrUpdate(lectureVideo.element!!) }

                // successHandler is handed on to getLectureData rather than called here with the
                // parsed lecture.
                repository.getLectureData(
                        SelvivoApplication.getInstance().applicationContext,
                        lectureVideo.element!!.uId,
                        lectureVideo.element!!.normalizedTitle,
                        successHandler
                )
            } catch (e: JsonSyntaxException) {
                Log.e("LectureRepository", "Can not parse the JSON response", e)
                // On a parse failure the ref holds a Lecture built with the
                // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED status and failureHandler is called.
                lectureVideo.element = Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED)
                failureHandler.invoke(e)
            } catch (jsonException: JSONException) {
                failureHandler.invoke(jsonException)
            }
        }
    }
}
