/*
 * Opens a help page in whichever app handles a view intent, picking the page by the link type
 * given at construction and logging each click.
 */
package clicklisteners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity

class HelpLinkListener(private val activity: PaymentOnHoldActivity, private val linkType: String) :
    View.OnClickListener {

    override fun onClick(view: View) {
        Log.d("PaymentOnHoldActivity", "Help link opened.")
        // Any key other than "google" or "apple" falls to the third page, so an unknown type still
        // opens a page.
        val uri = when (linkType) {
            "google" -> Uri.parse("https://support.google.com/googleplay/answer/9818348")
            "apple" -> Uri.parse("https://support.apple.com/en-au/HT203005")
            else -> Uri.parse("https://support.vendor.example/hc/en-us/articles/115005272789-How-can-I-change-my-payment-details-")
        }
        // If no app handles the intent, the exception is swallowed and the click does nothing.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
