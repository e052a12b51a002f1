/*
 * Keeps an ordered list of pooling-container listeners for one view and releases them together.
 * disposeAll does not clear the list, so a second call releases the same listeners again.
 * Duplicates are allowed, and removeListener drops only the first match.
 */
package view.disposable

import androidx.customview.poolingcontainer.PoolingContainerListener as DisposeListener

internal class DisposableHolder() {
    private val listeners = mutableListOf<DisposeListener>()

    fun addListener(listener: DisposeListener) {
        listeners += listener
    }

    // Disposes in reverse order of registration
    fun disposeAll() {
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }

    fun removeListener(listener: DisposeListener) {
        listeners.remove(listener)
    }
}
