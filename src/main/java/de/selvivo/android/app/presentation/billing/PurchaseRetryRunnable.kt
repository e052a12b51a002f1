/*
 * When run, asks the fragment to purchase the product with the stored id.
 */
package de.selvivo.android.app.presentation.billing

class PurchaseRetryRunnable(private val fragment: SubscriptionFragment, private val productId: String) : Runnable {

    override fun run() {
        fragment.purchaseProductById(productId)
    }

}
