/*
 * Shows a SCORM module's web page inside the user's logged-in session. The API cookies for the
 * base URL are copied into the WebView's cookie store before the page loads. The page asks to
 * close by navigating to a URL containing "close-webview", which pops this screen instead of
 * loading.
 */
package de.selvivo.android.app.presentation.learningpath.scorm

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import api.urls.ApiUrls
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbarComposable
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel

/**
 * A SCORM module (route ScormModuleComposable): its web page, in the user's session (the cookies of
 * [ScormViewModel.cookieStore]). The page asks to be closed by loading an address with "close-webview".
 */
@Composable
fun ScormModuleComposable(navController: NavController, url: String, viewModel: ScormViewModel = koinViewModel()) {
    // The toolbar's back action and the page's close request both pop the same back stack.
    Scaffold(topBar = {
        DefaultToolbarComposable(stringResource(R.string.learningpath_activity_title)) { navController.popBackStack() }
    }) { paddingValues ->
        AndroidView(modifier = Modifier.padding(paddingValues).fillMaxSize(), factory = { context ->
            for (cookie in runBlocking { viewModel.cookieStore.get(Url(ApiUrls.BASE_URL)) }) {
                // The factory runs when the view is created. The cookie store is read
                // synchronously on that thread, and each cookie is written for the module's URL as
                // a bare name=value pair, leaving out the cookie's other attributes.
                CookieManager.getInstance().setCookie(url, "${cookie.name}=${cookie.value}")
            }
            WebView(context).apply {
                // Lets the module's page run its scripts.
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    // Returning true cancels the load and pops the screen; for any other URL it
                    // returns false, so the WebView loads it itself.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                        request.url.toString().contains("close-webview").also { if (it) navController.popBackStack() }
                }
                // Runs after the cookie loop, so the first request already carries the session
                // cookies.
                loadUrl(url)
            }
        })
    }
}
