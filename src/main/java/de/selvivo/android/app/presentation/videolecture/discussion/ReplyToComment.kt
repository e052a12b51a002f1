/*
 * Sends the reply text and the target comment ID through fetchLectureQuestions, posting the reply
 * to commentLiveData and any error to errorLiveData.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

internal fun DiscussionViewModel.replyToCommentInRepository(
    commentText: String,
    commentId: Int,
) {
    // Both callbacks set LiveData values directly, so they must run on the main thread.
    lectureDataSource
        .fetchLectureQuestions(
            commentText,
            commentId,
            { reply ->
                commentLiveData.value = reply
            }
        ) { error ->
            errorLiveData.value = error
            error?.printStackTrace()
        }
}
