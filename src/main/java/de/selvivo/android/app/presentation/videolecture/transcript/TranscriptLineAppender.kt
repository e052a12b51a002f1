/*
 * Line callback that appends each received line and a newline to the StringBuilder it was built
 * with.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

class TranscriptLineAppender(
    private val builder: StringBuilder
) : (String) -> Unit {
    override fun invoke(line: String) {
        builder
            .append(line)
            .append("\n")
    }
}
