/*
 * Takes a loaded transcript, hands it to the fragment's adapter and scrolls to the last selected
 * seek position if there is one.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import transcript.TranscriptItem

class TranscriptListHandler(
    private val fragment: TranscriptFragment
) : (List<TranscriptItem>) -> Unit {
    override fun invoke(transcript: List<TranscriptItem>) {
        val adapter = fragment.adapter
        adapter.segments = transcript

        // A full refresh is needed because the segments setter sends no notify call.
        adapter.notifyDataSetChanged()
        fragment.parentViewModel.selectedTranscript.value?.also { transcriptSeek ->
            fragment.scrollToTranscriptWithStartTime(transcriptSeek.position)
        }
    }
}
