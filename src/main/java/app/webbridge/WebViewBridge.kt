package app.webbridge

import android.webkit.JavascriptInterface

/**
 * The object a concept page's web content calls (as "WebAppInterface"): each call is handed to
 * onEvent as a WebEvent.
 */
class WebViewBridge(private val onEvent: (WebEvent) -> Unit) {

    /** Called by the page's window.print, which the activity replaces with this call. */
    @JavascriptInterface
    fun startWebPrint(topicId: String?) {
        onEvent(WebEvent.PrintEvent())
    }

    /** Called by the page's share button with the content's title and marketing URL. */
    @JavascriptInterface
    fun shareContent(title: String, marketingURL: String) {
        onEvent(WebEvent.ContentShareEvent(title, marketingURL))
    }
}
