/*
 * Reacts to an updated product list by starting a purchase for each item whose productId equals
 * the stored selectedProductId. A null list only hides the loading indicator.
 */
package de.selvivo.android.app.presentation.billing

import y8.ProductItem

internal class AttachObserverListener1(
    private val fragment: SubscriptionFragment
) : (List<ProductItem>?) -> Unit {

    override fun invoke(itemList: List<ProductItem>?) {
        // The indicator is hidden first and shown again only when a matching item starts a
        // purchase.
        fragment.setLoadingVisible(false)
        itemList?.forEach { productItem ->
            if (productItem.productId == fragment.sharedPreferences().selectedProductId) {
                fragment.setLoadingVisible(true)
                // errorCode is reset to 0 for each match, before startPurchase is called with the
                // stored id and false.
                fragment.sharedPreferences().errorCode = 0
                fragment.billingViewViewModel().startPurchase(productItem, fragment.sharedPreferences().selectedProductId, false)
            }
        }
    }
}
