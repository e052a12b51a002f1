/*
 * Publishes a loaded transcript by replacing the view model's segments value, which the transcript
 * fragment observes.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import transcript.TranscriptItem

class TranscriptResultHandler(private val viewModel: TranscriptViewModel) :
    (List<TranscriptItem>) -> Unit {
    override fun invoke(result: List<TranscriptItem>) {
        viewModel.segments.value = result
    }
}
