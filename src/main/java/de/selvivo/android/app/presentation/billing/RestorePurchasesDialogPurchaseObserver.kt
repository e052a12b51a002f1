/*
 * Reacts to the product details arriving and finds the product of the verified purchase. If that
 * product is found, it shows a confirmation dialog, records the successful payment in preferences
 * and marks the user as an active premium subscriber in the tracker. It also reports the product's
 * price to Adjust as revenue.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import y8.SkuDetails as SkuItem
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.selvivo.android.R
import subscription.ProductId

/**
 * Confirms the restored subscription once the details of its product are known.
 */
class RestorePurchasesDialogPurchaseObserver(
    private val dialog: RestorePurchasesFragment,
    private val transactionReceipt: ProductId
) : (Map<String, SkuItem>?) -> Unit {
    override fun invoke(details: Map<String, SkuItem>?) {
        // The current LiveData value is read here, not the details argument.
        val skuDetails = dialog.billingViewModel.billingClientLifecycleObserver
            .productDetails.value
        if (skuDetails != null) {
            // If no product id matches, or the map is empty, nothing at all happens.
            val foundSku = skuDetails.values.firstOrNull {
                it.productId == transactionReceipt.productId
            }
            foundSku?.run {
                AlertDialog.Builder(dialog.context)
                    .setTitle(R.string.subscription_processing_dialog_title)
                    .setMessage(R.string.subscription_processing_dialog_body)
                    .setPositiveButton(
                        2132018381
                    ) { _, _ -> dialog.dismiss() }.show()
                dialog.preferences.setHasSuccessfulPayment(true)
                dialog.tracker.setSubscriber(true)
                dialog.tracker
                    .setAccessLevel("premium_active")
                // price and currencyCode come from foundSku, which is the receiver of run.
                logAdjustRevenueEvent(price.toString(), currencyCode)
            }
        }
    }

    private fun logAdjustRevenueEvent(price: String, currency: String?) {
        // Double.valueOf throws NumberFormatException unless the string parses as a number. For
        // example, "9.99" becomes 9.99.
        val lecturePrice = java.lang.Double.valueOf(price)
        val event = AdjustEvent("")
        event.setRevenue(lecturePrice, currency)
        Adjust.trackEvent(event)
    }
}
