/*
 * Error callback that accepts any throwable, null included, and does nothing.
 */
package de.selvivo.android.app.presentation.search

internal object ErrorIgnoringObserver : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
    }
}
