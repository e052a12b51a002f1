/*
 * Blocks the calling thread until the wrapped Volley request future yields its string response.
 */
package de.selvivo.android.app.core.repository.lecture

import com.android.volley.toolbox.RequestFuture

class TranscriptResponseFuture internal constructor(private val future: RequestFuture<String>) {
    fun fetch(): String {
        return future.get()
    }
}
