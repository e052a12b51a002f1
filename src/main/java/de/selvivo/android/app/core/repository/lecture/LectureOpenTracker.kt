/*
 * Acts as a callback for two unrelated interfaces: as a consumer it reports loaded DRM keys on
 * each dispatcher passed in, and as a Volley error listener it only logs.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer

class LectureOpenTracker : Consumer<Any>, Response.ErrorListener {

    /**
     * Entries must be DrmSessionEventListener.EventDispatcher; any other type throws ClassCastException.
     */
    override fun accept(entry: Any) {
        (entry as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    override fun onErrorResponse(error: VolleyError) {
        // If localizedMessage is null, the concatenation writes the word null into the log.
        Log.d("LectureRepository", "Error track open lecture: " + error.localizedMessage)
    }
}
