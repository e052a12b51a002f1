/*
 * Routes a click by kind using a loosely typed activity and payload. Kind 0 opens a store's
 * subscription page from a payment-hold screen, 1 passes a bookmark click to a bookmark adapter,
 * and any other value resends a free-trial verification email.
 */
package clicklisteners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import bookmarks.BookmarksAdapter
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity
import de.selvivo.android.model.Bookmark
import freetrial.FreeTrialOnDemandFragment

class SubscriptionClickListener(
    private val kind: Int,
    private val activity: Any?,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val a = activity as PaymentOnHoldActivity
                // Here the payload holds the store key and must be a non-null String, or this cast
                // throws.
                val store = payload as String
                Log.d("PaymentOnHoldActivity", "Restore membership clicked.")
                val uri = when (store) {
                    "google" -> Uri.parse("https://play.google.com/store/account/subscriptions")
                    "apple" -> Uri.parse("https://apps.apple.com/account/subscriptions")
                    else -> Uri.parse("https://wup.vendor.example/#/subscription/premium-and-bills")
                }
                // If no app handles the view intent, the exception is ignored and the click has no
                // effect.
                try {
                    a.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
            1 -> {
                // The payload may be null here, and the nullable cast passes it on unchanged.
                BookmarksAdapter.onBookmarkClick(activity as BookmarksAdapter, payload as Bookmark?)
            }
            else -> {
                FreeTrialOnDemandFragment.resendVerificationEmail(activity as FreeTrialOnDemandFragment, payload as Button?)
            }
        }
    }
}
