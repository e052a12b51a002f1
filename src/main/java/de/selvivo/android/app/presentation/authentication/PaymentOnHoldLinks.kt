package de.selvivo.android.app.presentation.authentication

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import api.urls.ApiUrls
import de.selvivo.android.R

/**
 * Opens [url] in the app that handles web links.
 */
fun Activity.openLinkTab(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * The page with the payment agreements (the legal terms) on the web site of the back end.
 */
fun Context.getChargebeeAgreementsUri(): Uri =
    Uri.parse(ApiUrls.BASE_URL + getString(R.string.legal_terms_path))

/**
 * Opens the answers to the usual questions about the subscription.
 */
fun Activity.showHelp() {
    openLinkTab(getString(R.string.web_view_subscription_faq_url))
}
