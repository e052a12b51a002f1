/*
 * Requests the transcript at a given URL from the fragment's view model, using the current
 * lecture's uId and the subtitle language preference as the tag.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

class TranscriptUrlHandler(
    private val fragment: TranscriptFragment
) : (String?) -> Unit {
    override fun invoke(transcriptURL: String?) {
        val extractId = fragment.parentViewModel.lectureState.value?.uId
        // "off", null or empty fall back to "en", while a value such as "de" is kept.
        val tag = fragment.preferences.getSubtitlesLanguage().let {
            it.takeUnless {
                it == "off" || it.isNullOrEmpty()
            } ?: "en"
        }

        // Without a lecture uId or a URL nothing is requested.
        if (extractId.isNullOrEmpty() || transcriptURL.isNullOrEmpty()) {
            return
        }

        fragment.viewModel.getTranscript(transcriptURL, extractId, tag)
    }
}
