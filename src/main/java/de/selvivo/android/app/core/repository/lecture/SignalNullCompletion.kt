package de.selvivo.android.app.core.repository.lecture

/**
 * Reports to the caller that no download URL is available.
 */
internal fun signalNullCompletion(completionHandler: (String?) -> kotlin.Unit) =
    completionHandler(null)
