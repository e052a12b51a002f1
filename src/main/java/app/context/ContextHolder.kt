/*
 * Stores the latest Context and passes it to listeners: attach sets it and calls each listener,
 * and addListener calls a newcomer at once if a context is already stored.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: OnContextAvailableListener) {
        context?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    /**
     * Listeners stay registered here, so the next attach reaches them again.
     */
    fun clearContext() {
        context = null
    }

    fun attach(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }
}
