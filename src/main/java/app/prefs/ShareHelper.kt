/*
 * Builds a share payload from a concept page, lecture or course and opens the system chooser to
 * send it as plain text. setShareContent fills the title and URL fields and share reads them, so
 * setShareContent must be called first or the chooser gets empty text.
 */
package app.prefs

import android.content.Context
import android.content.Intent
import app.content.ConceptPageInfo
import de.selvivo.android.R
import de.selvivo.android.model.Course
import de.selvivo.android.model.Lecture

class ShareHelper(private val context: Context) {
    private var shareTitle: String = ""
    private var shareUrl: String = ""

    fun setShareContent(shareContent: Any?) {
        if (shareContent is ConceptPageInfo) {
            shareTitle = shareContent.title
            shareUrl = shareContent.marketingUrl
        } else if (shareContent is Lecture) {
            shareTitle = shareContent.title

            val normalizedTitle = shareContent.normalizedTitle

            // Lectures and courses build the URL from the normalized title and differ only in the
            // suffix.
            shareUrl = "https://www.courses.example/medical-courses/$normalizedTitle.lecture"
        } else if (shareContent is Course) {
            shareTitle = shareContent.title

            val normalizedTitle = shareContent.normalizedTitle

            shareUrl = "https://www.courses.example/medical-courses/$normalizedTitle.course"
        } else {
            // Null and any other type throw instead of keeping the previous title and URL.
            throw IllegalArgumentException("Share content is not recognized: Null or unhandled type")
        }
    }

    fun share() {
        val subject: String = context.getString(R.string.sharing_subject_format) + ": " + shareTitle

        val intent: Intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TITLE, subject)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.sharing_chooser_title)))
    }
}
