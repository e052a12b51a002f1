/*
 * Requests one lecture's transcript in a given language from the repository; parsed segments go to
 * the view model and failures go to the error handler.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

suspend fun loadTranscript(
    viewModel: TranscriptViewModel,
    url: String,
    lectureId: String,
    language: String
) {
    viewModel
        .lectureRepository
        .getTranscript(
            lectureId,
            url,
            language,
            TranscriptResultHandler(viewModel),
            TranscriptErrorHandler
        )
}
