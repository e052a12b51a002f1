/*
 * Keeps the generic type List<TopicReview> available to Gson despite erasure.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.TopicReview
import com.google.gson.reflect.TypeToken

internal class TopicReviewTypeToken : TypeToken<List<TopicReview>>()
