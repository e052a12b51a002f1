/*
 * Calls the completion handler with whatever list the shared reference holder contains at call
 * time.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.TopicReview
import kotlin.jvm.internal.Ref

internal fun  notifyTopicReviews(
            completionHandler: (List<TopicReview>) -> Unit,
            topicReviews: Ref.ObjectRef<List<TopicReview>>) =
            completionHandler(topicReviews.element)
