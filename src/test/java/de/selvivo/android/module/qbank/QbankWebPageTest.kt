/*
 * Opens the question bank web page for item 1 in its previous-tests mode and calls its
 * WebViewClient directly, taken from the Robolectric shadow. This checks how the page handles
 * addresses without loading any page: the resend link is kept out and answered with a dialog
 * naming the signed-in account's mail, pricing throws, and the empty page finishes the activity.
 */
package de.selvivo.android.module.qbank

import android.view.View
import android.webkit.WebView
import api.urls.ApiUrls
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.startClean
import de.selvivo.android.module.qbank.model.QbankUrlType
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The rules the question bank's web pages rest on. */
@RunWith(RobolectricTestRunner::class)
class QbankWebPageTest {

    @Before
    fun setUp() {
        startClean()
        signIn("tim.kraus@example.org", "milzkapsel9")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The page's links to pricing and to the resend mail stay out of the web view, and the empty page closes it. */
    @Test
    fun pricingAndResendMailAreKeptOutOfTheWebViewAndTheEmptyPageClosesIt() {
        // Only the id is set, which is all createIntent is given here.
        val item = QbankItem().apply { id = 1 }
        val page = Robolectric.buildActivity(QOTDWebviewActivity::class.java,
            QOTDWebviewActivity.createIntent(RuntimeEnvironment.getApplication(), item, QbankUrlType.SHOW_PREVIOUS_TESTS)).setup().get()
        val webView = page.findViewById<WebView>(R.id.translation_safe_web_view)
        val client = shadowOf(webView).webViewClient

        // A true result means the web view does not load the address itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, ApiUrls.BASE_URL + "resend/ack/mail"))
        // The dialog appears only after queued work has run, so the test waits for it.
        val sent = awaitOnMainLooper("no dialog") { runQueuedWork(); ShadowAlertDialog.getLatestAlertDialog() }
        // The message is passed as the failure text, so a mismatch shows what the dialog said.
        assertTrue(shadowOf(sent).message.toString(), shadowOf(sent).message.contains("tim.kraus@example.org"))
        // the white-label flavour's payment hook, which throws by design
        assertThrows(IllegalAccessError::class.java) { client.shouldOverrideUrlLoading(webView, ApiUrls.BASE_URL + "pricing") }

        // Reports the empty page as loaded, without any real load taking place.
        client.onPageFinished(webView, ApiUrls.BASE_URL + "mobile/empty-page")
        assertTrue(page.isFinishing)
    }
}
