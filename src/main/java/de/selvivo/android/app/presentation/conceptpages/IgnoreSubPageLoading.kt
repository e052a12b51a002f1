/*
 * A shared Boolean callback that does nothing for any value, including null.
 */
package de.selvivo.android.app.presentation.conceptpages

internal object IgnoreSubPageLoading : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {}
}
