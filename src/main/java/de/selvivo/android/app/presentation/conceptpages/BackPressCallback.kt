/*
 * Handles the back button for ConceptPageWebViewActivity in order: close a fullscreen custom view
 * if one is showing, else go back in the web history, else finish the activity.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: ConceptPageWebViewActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.chromeClient.isCustomViewShowing) {
            activity.chromeClient.hideCustomView()
        } else if ((activity.binding.secondaryGroup as WebView).canGoBack()) {
            (activity.binding.secondaryGroup as WebView).goBack()
        } else {
            activity.finish()
        }
    }
}
