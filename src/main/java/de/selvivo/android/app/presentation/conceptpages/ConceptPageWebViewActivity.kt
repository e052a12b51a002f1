/*
 * Hosts a single WebView that loads the URL from the "requested_url" extra, and uses the optional
 * "topic_id" extra to hide the action bar and to name print jobs. onCreate sets up the WebView
 * with ConceptWebViewClient for navigation and errors and FullscreenChromeClient for fullscreen
 * video. It also exposes a WebViewBridge as WebAppInterface, whose share and print events reach
 * handleEvent. After each fully loaded page, window.print is rerouted to that bridge and the
 * bundled share script runs. Back presses unwind fullscreen first, then web history, then the
 * activity, and every resume triggers a cache-clearing reload after 300 ms.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.ui.binding.FrameContainerBinding
import app.webbridge.WebEvent
import app.webbridge.WebViewBridge
import app.prefs.ShareHelper
import app.content.ConceptPageInfo
import app.ui.insets.WebPrintJob
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import de.selvivo.android.ui.RequestedOrientationActivity
import java.util.Timer
import java.util.TimerTask
import android.graphics.drawable.Drawable

class ConceptPageWebViewActivity : RequestedOrientationActivity() {

    companion object {

        /**
         * Handles each event the page sends through WebAppInterface. A share event wraps the page
         * title and marketing URL in a ConceptPageInfo and hands it to ShareHelper. A print event
         * prints the current WebView contents. Like the other companion helpers, it reads
         * activity.binding, which is set only in onCreate.
         */
        private fun handleEvent(activity: ConceptPageWebViewActivity, event: WebEvent) {
            when (event) {
                is WebEvent.ContentShareEvent -> {
                    ShareHelper(activity).apply {
                        setShareContent(
                            ConceptPageInfo(
                                title = event.title,
                                marketingUrl = event.marketingURL
                            )
                        )
                    }.share()
                }

                is WebEvent.PrintEvent -> {
                    // The topic id may be absent; here it only shapes the job name.
                    val topicId = activity.intent.getStringExtra("topic_id")
                    val webView = activity.binding.secondaryGroup
                    val activityContext = webView.context as ConceptPageWebViewActivity
                    val printManager: PrintManager? = activityContext.getSystemService(
                        Context.PRINT_SERVICE
                    ) as? PrintManager

                    // If the print service lookup or the cast yields null, the print event is
                    // dropped without any message.
                    printManager?.let {
                        // With topic_id "42" the job is named "Medcourse 42"; without it the name
                        // is "Medcourse " with a trailing space.
                        val jobName = "Medcourse ${topicId ?: ""}"
                        Log.d("WebAppInterface", "Starting print job $jobName...")
                        // post queues the WebPrintJob on the view's UI thread instead of running
                        // it inside the bridge callback.
                        webView.post(
                            WebPrintJob(
                                webView = webView,
                                jobName = jobName,
                                printManager = printManager

                            )
                        )
                    }
                }
            }
        }

        /**
         * clearCache(true) also drops disk-cached files, so the page is fetched again. Clearing
         * history before the reload means that after a resume, back no longer steps through
         * earlier pages of this session.
         */
        private fun reloadWebView(activity: ConceptPageWebViewActivity) {
            val webView = activity.binding.secondaryGroup
            webView.clearCache(true)
            webView.clearHistory()
            webView.reload()
        }

        @JvmStatic
        fun reloadAndHide(activity: ConceptPageWebViewActivity, view: LinearLayout) {
            activity.binding.secondaryGroup.reload()
            view.visibility = View.GONE
        }

        /**
         * Runs after every complete page load, because navigation discards JavaScript installed in
         * the previous page. The topic id is pasted unquoted into the script, so "42" gives
         * startWebPrint(42) and a missing id gives startWebPrint().
         */
        private fun injectPrintScript(activity: ConceptPageWebViewActivity) {
            val topicId = activity.intent.getStringExtra("topic_id")
            val webView = activity.binding.secondaryGroup

            webView.evaluateJavascript(
                "window.print = function() { WebAppInterface.startWebPrint(${topicId ?: ""}) };",
                JsValueCallback()
            )
            val context = webView.context
            // Reads the whole bundled asset as text. use closes the reader even if reading throws,
            // and open throws an IOException when the asset is absent.
            val body = context.assets.open("ShareWebContentScript.js").bufferedReader().use {
                it.readText()
            }
            webView.evaluateJavascript(body, JsValueCallback())
        }
    }

    /**
     * Lateinit; used by the web client on HTTP 401 and on pricing links. It throws
     * UninitializedPropertyAccessException if either fires before it is assigned.
     */
    lateinit var moduleMediator: ActivityMediator


    /**
     * Kept in a field so the back callback queries and exits fullscreen on the same instance that
     * is installed on the WebView.
     */
    private val chromeClient = FullscreenChromeClient()
    lateinit var application: SelvivoApplication
    /**
     * Set in onCreate. secondaryGroup is the WebView and payload.rootLayout is the offline banner;
     * the companion helpers and onDestroy all depend on this binding.
     */
    private lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent and bound by hand; the view becomes the content only at
        // setContentView below.
        val inflatedRoot = layoutInflater.inflate(R.layout.frame_container, null, false)
        binding = FrameContainerBinding.bind(inflatedRoot)

        // A null up indicator falls back to the theme default. The whole bar is hidden when a
        // topic id was passed.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(null as Drawable?)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            if (intent.getStringExtra("topic_id") != null) {
                supportActionBar!!.hide()
            }
        }
        setContentView(binding.root)
        (applicationContext as SelvivoApplication).appComponent.inject(this)

        val webView = binding.secondaryGroup

        webView.run {
            // Starts from an empty cache. JavaScript and DOM storage serve the bridge and the
            // injected scripts, and wide viewport with overview mode fits wide pages to the
            // screen.
            clearCache(true)
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true

            webViewClient = ConceptWebViewClient()
            webChromeClient = chromeClient
            // The name WebAppInterface must match the object the injected print script calls and
            // the name removed in onDestroy.
            addJavascriptInterface(
                WebViewBridge {
                    handleEvent(this@ConceptPageWebViewActivity, it)
                },
                "WebAppInterface"
            )

            // If the extra is missing, toString() turns the null into the text "null", and that
            // text is what gets loaded.
            loadUrl(intent.getStringExtra("requested_url").toString())
        }

        setCookiesForWebView(webView)
        // Registered with this activity as lifecycle owner, so the callback goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            public override fun handleOnBackPressed() {
                val webView = binding.secondaryGroup
                when {
                    // If you were fullscreen, exit fullscreen first
                    chromeClient.isFullscreen -> {
                        chromeClient.exitFullscreen()
                    }
                    // If you were NOT fullscreen but could go back, go back in the web history
                    webView.canGoBack() -> {
                        webView.goBack()
                    }
                    // If you couldn't do either of the above, do the standard back behavior (ie. exit the activity)
                    else -> {
                        // Disabling itself before re-dispatching lets the dispatcher fall through
                        // to the default finish instead of calling this callback again.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        })
        // The banner is checked once here and again on every load error reported by
        // ConceptWebViewClient.
        updateOfflineBanner()
    }

    private fun updateOfflineBanner() {
        // The banner is shown with a click listener only when the application reports no network.
        // When online it is just hidden, and any earlier listener stays attached.
        val banner = binding.payload.rootLayout
        if (!application.isNetworkAvailable) {
            banner.visibility = View.VISIBLE
            banner.setOnClickListener(ConceptPageActionListener(0, this, banner))
        } else {
            banner.visibility = View.GONE
        }
    }

    /**
     * On phones the orientation is left free; on tablets this override sets nothing.
     */
    override fun setupCrashHandlerAndOrientation() {
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the interface and destroying the WebView happen after super.onDestroy. The
        // WebView must not be used after destroy.
        val webView = binding.secondaryGroup
        webView.clearCache(true)
        webView.clearHistory()
        webView.removeJavascriptInterface("WebAppInterface")
        webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the initial load is followed 300 ms later
        // by a cache-clearing reload.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            reloadWebView(this)
        }, 300)
    }

    /**
     * This class manages the fullscreen state
     */
    inner class FullscreenChromeClient : android.webkit.WebChromeClient() {
        /** A reference to the saved WebChromeClient callback  */
        private var customViewCallback: CustomViewCallback? = null

        /** Holds the user's previous system visibility setting  */
        private var savedSystemUiVisibility = 0

        /** The fullscreen View  */
        private var customView: View? = null
        /**
         * Backing flag for isFullscreen; it is true between a show and the matching hide.
         */
        private var isCustomViewShowing = false
        val isFullscreen: Boolean
            get() = isCustomViewShowing

        /**
         * Explicitly tell this WebChromeClient to leave full screen mode
         */
        fun exitFullscreen() {
            // Valid only while fullscreen, because onHideCustomView dereferences
            // customViewCallback with !!. That is why the back callback checks isFullscreen first.
            onHideCustomView()
        }

        /**
         * Reverses onShowCustomView. It removes the fullscreen view from the decor, restores the
         * saved system UI flags and notifies the WebView. 100 ms later a java.util.Timer releases
         * the landscape lock.
         */
        override fun onHideCustomView() {
            isCustomViewShowing = false

            val activity = this@ConceptPageWebViewActivity
            val decor = activity.window.decorView as FrameLayout
            decor.removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = savedSystemUiVisibility

            // Clean up the closure() for hiding the view
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null

            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
            Timer().schedule(task, 100)
        }

        // Called when the view enters fullscreen mode
        override fun onShowCustomView(paramView: View?, paramCustomViewCallback: CustomViewCallback?) {

            // If a custom view is already showing, leave fullscreen instead
            if (customView != null) {
                // A second show request while a view is displayed closes the current one instead;
                // the new view is not added.
                onHideCustomView()
                return
            }

            // Indicate that we're in fullscreen mode
            isCustomViewShowing = true
            customView = paramView
            // Saved before the flags are overwritten below, so onHideCustomView can restore them.
            savedSystemUiVisibility = window.decorView.systemUiVisibility
            customViewCallback = paramCustomViewCallback
            val decor = window.decorView as FrameLayout
            // -1, -1 is MATCH_PARENT in both directions, so the view covers the whole window.
            decor.addView(customView, FrameLayout.LayoutParams(-1, -1))

            // Change our view's settings
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            // Fullscreen content stays in landscape until the hide path resets the orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    inner class ConceptWebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This is an exact string match, so the same address with a query or without the
            // trailing slash does not close the activity.
            if (url == "https://wup.medcourse.example/") {
                finish()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            view?.let {
                // Finished callbacks that arrive before progress reaches 100 are skipped, so the
                // scripts are injected only into a completely loaded page.
                if (it.progress == 100) {
                    injectPrintScript(this@ConceptPageWebViewActivity)
                    Log.i(
                        "ConceptPageWebViewActiv",
                        "conceptPagesTrace not initialized! Most likely, we are running a whitelabel, so Firebase is never initialized."
                    )
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // While offline, a failed load reveals the banner; with the network up, the banner
            // stays hidden.
            updateOfflineBanner()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // A null response is ignored. Every status is logged, and only 401 calls
            // moduleMediator.onLowMemory.
            if (errorResponse != null) {
                Log.d("ConceptPageWebViewActiv", "onReceivedHttpError:" + errorResponse.statusCode)
                if (errorResponse.statusCode == 401) { // if receives unauthorized error when sending request
                    moduleMediator.onLowMemory()
                }
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?, handler: HttpAuthHandler, host: String?,
            realm: String?,
        ) {
            // Every authentication challenge is answered at once with the same fixed user and
            // password, whatever the host or realm.
            handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Tests run in order and the first match wins, so a URL containing both "qbank" and
            // "pricing" opens the question bank. Handled URLs return true so the WebView stays
            // put. A null request becomes "null", which matches nothing, so the WebView loads
            // normally.
            when {
                request?.url.toString().contains("qbank") -> {
                    var qbankUrl = QbankUrlType.RESUME_TEST
                    val qbankParams = QbankItem()
                    if (request?.url.toString().contains("create-attempt")) {
                        qbankUrl = QbankUrlType.CREATE_ATTEMPT_SLUG
                        // For the path /qbank/create-attempt/cardio the segments are qbank,
                        // create-attempt, cardio, so the title is "cardio". A path with fewer than
                        // three segments throws IndexOutOfBoundsException.
                        qbankParams.title = Uri.parse(request?.url.toString())
                            .pathSegments[2]
                    }
                    startActivity(
                        QOTDWebviewActivity.createIntent(this@ConceptPageWebViewActivity, qbankParams, qbankUrl)
                    )
                }

                request?.url.toString().contains("pricing") -> {
                    // The page itself stays loaded; only the mediator is notified.
                    moduleMediator.onStop()
                }

                request?.url.toString().contains("close-webview") -> {
                    this@ConceptPageWebViewActivity.finish()
                }

                else -> return false
            }

            return true
        }
    }

    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context?, urlString: String?, topicId: String?): Intent {
            // The two extra keys must match those read in onCreate, handleEvent and
            // injectPrintScript. A null topicId keeps the action bar visible and leaves the print
            // job name without an id.
            val intent = Intent(context, ConceptPageWebViewActivity::class.java)
            intent.putExtra("requested_url", urlString)
            intent.putExtra("topic_id", topicId)
            return intent
        }
    }
}
