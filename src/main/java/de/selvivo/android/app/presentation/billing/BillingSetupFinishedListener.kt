/*
 * Receives the billing setup result. On success it loads the product ids given at construction and
 * passes isInApp through to loadProducts.
 */
package de.selvivo.android.app.presentation.billing

internal class BillingSetupFinishedListener(
    private val fragment: SubscriptionFragment,
    private val list: ArrayList<String>,
    private val isInApp: Boolean
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The loading indicator stays visible after a failed setup, since no product load follows.
        fragment.setLoadingVisible(!success)
        if (success) {
            fragment.billingViewViewModel().productsState.loadProducts(list, isInApp)
        }
    }
}
