package com.google.android.exoplayer2.drm

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import util.Consumer

class LectureOpenTracker : Consumer, Response.ErrorListener {

    /**
     * Entries must be ConceptViewHolder.Action; any other type throws ClassCastException.
     */
    override fun accept(entry: Any?) {
        (entry as ConceptViewHolder.Action).track()
    }

    override fun onErrorResponse(error: VolleyError) {
        Log.d("LectureRepository", "Error track open lecture: " + error.localizedMessage)
    }
}
