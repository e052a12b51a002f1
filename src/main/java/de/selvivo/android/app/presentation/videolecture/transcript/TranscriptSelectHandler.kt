/*
 * Click callback for a segment: it scrolls the list to that segment's start and publishes a
 * TranscriptSeek with the same start.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import transcript.TranscriptItem

class TranscriptSelectHandler(
    private val fragment: TranscriptFragment
) : (TranscriptItem) -> Unit {
    override fun invoke(selectedTranscript: TranscriptItem) {
        fragment.scrollToTranscriptWithStartTime(selectedTranscript.start)
        // PlayerSeekHandler ignores TranscriptSeek, so the scroll above is the only one a click
        // causes.
        fragment.parentViewModel.setSelectedTranscript(SeekEvent.TranscriptSeek(selectedTranscript.start))
    }
}
