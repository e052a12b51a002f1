package transcript

/**
 * One cue of a lecture transcript: from [start] to [end] (milliseconds into the video), the
 * times as shown, and the spoken text. [isSelected] marks the cue the player is at.
 */
class TranscriptItem(
    val start: Long,
    val end: Long,
    val displayTimestamp: String,
    val displayEndTimestamp: String,
    val body: String,
) {
    var isSelected: Boolean = false
}
