/*
 * Runs when a purchase for a product id succeeds. It finds that product's SkuDetails in the view
 * model's cached map, then records it in shared preferences as selected and pending. It also marks
 * the tracker as a premium subscriber, reports revenue through Adjust and shows a success dialog.
 * If the map is null or has no entry with that id, only the loading indicator is hidden.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.selvivo.android.R
import subscription.ProductId

internal class AttachObserverListener3(
    private val fragment: SubscriptionFragment
) : (ProductId) -> Unit {

    override fun invoke(productId: ProductId) {
        fragment.setLoadingVisible(false)
        val skuDetailsList = fragment.billingViewViewModel().productsState.skuDetailsLiveData.value
        val skuDetails = skuDetailsList?.values?.firstOrNull {
            it.productId == productId.productId
        }

        skuDetails?.let { details ->

            fragment.sharedPreferences().selectedProductId = details.productId
            fragment.sharedPreferences().subscriptionPending = true
            fragment.tracker.setSubscriber(true)
            fragment.tracker.setAccessLevel("premium_active")

            // The price is parsed from its string form, so a price that prints as 4.99 gives a
            // revenue of 4.99 in the product's currencyCode.
            val revenue = details.price.toString().toDouble()
            val currency = details.currencyCode
            val purchaseEvent = AdjustEvent("")

            // Set the revenue for the purchase event
            purchaseEvent.setRevenue(revenue, currency)

            // Track the event
            Adjust.trackEvent(purchaseEvent)

            val title = fragment.context?.getString(R.string.recurly_title_paymentsuccess)
            val message = fragment.context?.getString(R.string.recurly_detail_paymentsuccess)

            AlertDialog.Builder(fragment.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.recurly_change_home, DialogTargetClickListener(fragment, 0))
                .show()
        }
    }
}
