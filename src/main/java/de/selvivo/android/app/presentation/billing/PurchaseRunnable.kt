/*
 * Runnable that, when run, asks the fragment to purchase the stored product id.
 */
package de.selvivo.android.app.presentation.billing

class PurchaseRunnable(private val fragment: SubscriptionFragment, private val productId: String) : Runnable {

    override fun run() {
        fragment.purchaseProductById(productId)
    }

}
