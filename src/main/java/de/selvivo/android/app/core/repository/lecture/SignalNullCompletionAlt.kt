/*
 * Passes null to the given handler to signal that no value is available.
 */
package de.selvivo.android.app.core.repository.lecture

@Suppress("unused")
internal fun signalNullCompletionAlt(completionHandler: (String?) -> kotlin.Unit) =
    completionHandler(null)
