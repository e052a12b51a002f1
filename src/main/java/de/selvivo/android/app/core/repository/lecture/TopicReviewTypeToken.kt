package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.TopicReview
import F6.a_2

/**
 * The empty subclass records List<TopicReview> as its superclass's type argument.
 */
internal class TopicReviewTypeToken : a_2<List<TopicReview>>()
