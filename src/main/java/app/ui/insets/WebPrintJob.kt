package app.ui.insets

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Log
import android.webkit.WebView

/**
 * Prints the content of a web view as a print job with the given name.
 */
class WebPrintJob(
    private val webView: WebView,
    private val jobName: String,
    private val printManager: PrintManager
) : Runnable {
    override fun run() {
        val printDocumentAdapter: PrintDocumentAdapter =
            webView.createPrintDocumentAdapter(jobName)
        val printAttributes = PrintAttributes.Builder().build()
        printManager.print(jobName, printDocumentAdapter, printAttributes)
        Log.d("WebAppInterface", "Started print job $jobName")
    }
}
