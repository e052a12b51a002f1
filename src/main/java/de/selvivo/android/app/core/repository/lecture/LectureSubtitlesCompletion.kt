/*
 * Passes the path held in the shared reference to the completion callback.
 */
package de.selvivo.android.app.core.repository.lecture

import kotlin.jvm.internal.Ref

internal fun notifySubtitlesCompletion(
    completionHandler: (String) -> Unit,
    subtitlesUri: Ref.ObjectRef<String>,
) = completionHandler(subtitlesUri.element)
