/*
 * Loads the topic reviews for one item. It builds the endpoint URL, runs TopicReviewRequest on the
 * IO dispatcher and parses a successful reply. It then stores the parsed list through the
 * repository and hands the list, or null, to the completion handler on the main thread.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.ApiResult
import de.selvivo.android.model.TopicReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import api.urls.ApiUrls
import java.util.Locale

class TopicReviewsLoader internal constructor(
    private val type: String,
    private val id: Int,
    private val repository: LectureRepository,
    private val completionHandler: (List<TopicReview>?) -> Unit
) {

    suspend fun load() {

        // For example, type "lecture" and id 7 give the path "lecture/topic-reviews/id/7.json";
        // Locale.US keeps the number in ASCII digits.
        val url = ApiUrls.getLatestApiUrl(
            SelvivoApplication.getInstance(),
            String.format(Locale.US, "%s/topic-reviews/id/%d.json", type, id)
        )

        // Background executor
        val result = withContext(Dispatchers.IO) {
            TopicReviewRequest(repository, url).fetch()
        }

        var topicReviews: List<TopicReview>? = null

        // Only a success with status 200 is parsed; other 2xx codes, failures and non-string
        // bodies leave topicReviews null.
        if (result is ApiResult.Success) {
            if (result.code == 200) {
                val body = result.body as? String
                if (body != null) {
                    try {
                        val reply = JSONObject(body)

                        // The list is read as a string from the "topicReviews" key and then parsed
                        // by Gson; a reply without that key yields null without an error.
                        if (reply.has("topicReviews")) {
                            topicReviews = Gson().fromJson(
                                reply.getString("topicReviews"),
                                TopicReviewTypeToken().type
                            )

                            // Save topic reviews
                            repository.saveItemsForType(
                                id.toString(),
                                topicReviews!!,
                                type
                            )
                        }
                    } catch (e: JsonSyntaxException) {
                        Log.e(TAG, "Can not parse the JSON response for topic reviews.", e)
                    } catch (e: Exception) {
                        // Errors such as a body that JSONObject rejects land here; if saving fails
                        // after parsing, topicReviews stays set and still reaches the handler.
                        Log.e(TAG, "An error occurs while requesting JSON object.", e)
                        Exception(String.format("An error occur while requesting server response: ", result), e)
                    }
                }
            }
        }

        // Main thread
        withContext(Dispatchers.Main) {

            // Receives null whenever nothing could be loaded or parsed.
            completionHandler(topicReviews)
        }
    }

    companion object {
        private const val TAG = "LectureRepository"
    }
}
