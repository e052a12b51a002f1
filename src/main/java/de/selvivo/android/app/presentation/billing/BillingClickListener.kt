/*
 * Chooses an action from an integer code: 0 opens the subscription FAQ in a web view from a
 * SubscriptionFragment, and any other code asks an AssignmentsFragment to refresh.
 */
package de.selvivo.android.app.presentation.billing

import android.view.View
import androidx.annotation.StringRes
import app.home.AssignmentsFragment
import app.ui.RefreshableFragment
import de.selvivo.android.R
import de.selvivo.android.module.settings.WebViewActivity
import text.UrlBuilder

class BillingClickListener(private val target: RefreshableFragment, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // This cast throws ClassCastException unless target really is a
                // SubscriptionFragment, so code 0 must be paired with one.
                val fragment: SubscriptionFragment = target as SubscriptionFragment
                @StringRes val contentResId: Int = R.string.web_view_subscription_faq_url
                // The FAQ path from the string resource is joined onto the portal base URL, and
                // the FAQ string becomes the page title.
                fragment.startActivity(WebViewActivity.createIntent(
                        fragment.activity,
                        UrlBuilder.join("https://portal.example/", fragment.getString(contentResId)),
                        fragment.getString(R.string.faq)
                ))
            }
            else -> {
                // Any code other than 0 lands here, so target must then be an AssignmentsFragment
                // or the cast throws.
                AssignmentsFragment.requestRefresh(target as AssignmentsFragment)
            }
        }
    }
}
