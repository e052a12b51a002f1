/*
 * Seek callback that scrolls the transcript fragment to the target time only for player-originated
 * seeks; any other SeekEvent passes through the when without effect.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

/**
 * Scrolls the transcript when the player seeks.
 */
class PlayerSeekHandler(
    private val fragment: TranscriptFragment
) : (SeekEvent) -> Unit {

    override fun invoke(selectedTranscript: SeekEvent) {
        // TranscriptSeek events need no scroll here, because TranscriptSelectHandler scrolls
        // before publishing them.
        when (selectedTranscript) {
            is SeekEvent.PlayerSeek -> {
                fragment.scrollToTranscriptWithStartTime(selectedTranscript.to)
            }
        }
    }
}
