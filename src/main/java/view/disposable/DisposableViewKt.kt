/*
 * Stores a DisposableHolder on a view through a view tag and adds extension functions that
 * register, remove and release its pooling-container listeners. The holder is created on first
 * use, so disposing a tree also leaves an empty holder on each visited view that had none.
 * disposeViewTree includes the view itself and all its descendants, while disposeChildren reaches
 * one level only.
 */
package view.disposable

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.customview.poolingcontainer.PoolingContainerListener as DisposeListener
import de.selvivo.android.R

fun View.addListener(listener: DisposeListener) {
    getOrCreateHolder().addListener(listener)
}

// Disposes the listeners of this view and of all views below it
fun View.disposeViewTree() {
    allViews.forEach { view ->
        view.getOrCreateHolder().disposeAll()
    }
}

// Disposes the listeners of the direct children only
fun ViewGroup.disposeChildren() {
    children.forEach { view ->
        view.getOrCreateHolder().disposeAll()
    }
}

private fun View.getOrCreateHolder(): DisposableHolder {
    // The tag slot R.id.view_dispose_listeners must hold only a DisposableHolder, or the cast
    // throws.
    var disposableHolder = getTag(R.id.view_dispose_listeners) as DisposableHolder?
    if (disposableHolder == null) {
        disposableHolder = DisposableHolder()
        setTag(R.id.view_dispose_listeners, disposableHolder)
    }
    return disposableHolder
}

/**
 * Only compose views expose removal, but they share the same tag-stored holder as addListener.
 */
fun AbstractComposeView.removeListener(listener: DisposeListener) {
    getOrCreateHolder().removeListener(listener)
}
