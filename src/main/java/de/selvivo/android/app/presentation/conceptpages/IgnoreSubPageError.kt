/*
 * A shared failure callback that discards any Throwable, including null.
 */
package de.selvivo.android.app.presentation.conceptpages

internal object IgnoreSubPageError : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {}
}
