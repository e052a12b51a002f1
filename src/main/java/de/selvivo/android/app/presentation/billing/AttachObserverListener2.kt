/*
 * Handles an updated product list. A product matching the stored selectedProductId starts a
 * purchase, and when none matches an alert explains why. Two flags gathered in one pass choose the
 * dialog: a non-empty list with no match gets the not-supported message, and an empty list gets
 * the region message. A null list only hides the loading indicator.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import de.selvivo.android.R
import y8.ProductItem

internal class AttachObserverListener2(
    private val fragment: SubscriptionFragment
) : (List<ProductItem>?) -> Unit {

    override fun invoke(itemList: List<ProductItem>?) {
        fragment.setLoadingVisible(false)
        if (itemList != null) {
            // Set once any item matches, and stays false for an empty list.
            var purchaseCompleted = false
            var purchaseSuspended = false

            // Every item is checked; a match starts the purchase, any other item is remembered
            for (productItem in itemList) {
                if (productItem.productId == fragment.sharedPreferences().selectedProductId) {
                    fragment.setLoadingVisible(true)
                    fragment.sharedPreferences().errorCode = 0
                    fragment.billingViewViewModel().startPurchase(productItem, fragment.sharedPreferences().selectedProductId, false)
                    purchaseCompleted = true
                } else {
                    purchaseSuspended = true
                }
            }

            // For example, items A and B with selection C leave purchaseCompleted false and
            // purchaseSuspended true, so the not-supported dialog appears. An empty list leaves
            // both flags false and shows the region dialog.
            if (itemList.isEmpty() || !purchaseCompleted) {
                if (purchaseSuspended) {
                    AlertDialog.Builder(fragment.context)
                        .setTitle(R.string.purchase_flow_title)
                        .setMessage(R.string.purchase_not_supported)
                        .setPositiveButton(R.string.button_ok, DismissListener(0))
                        .show()
                } else {
                    AlertDialog.Builder(fragment.context)
                        .setTitle(R.string.purchase_flow_title)
                        .setMessage(R.string.billing_unavailable_region)
                        .setPositiveButton(R.string.button_ok, ReadOnlyClickListener())
                        .show()
                }
            }
        }
    }
}
