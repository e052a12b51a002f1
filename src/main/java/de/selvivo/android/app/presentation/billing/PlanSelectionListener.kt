/*
 * Handles a tap on a subscription plan by launching the billing flow for its productId and then
 * storing that id as fragment.selectedProductId. A plan with a null productId is ignored.
 */
package de.selvivo.android.app.presentation.billing

import y8.SkuDetails

class PlanSelectionListener(
    private val fragment: SubscriptionFragment
) : ProductAdapter.ProductClickListener {

    override fun onProductClick(subscriptionPlan: SkuDetails) {
        val productId = subscriptionPlan.productId
        if (productId != null) {
            fragment.launchBillingFlow(productId)
            // Assigned after launchBillingFlow returns, so that call still sees the previous
            // selection.
            fragment.selectedProductId = productId
        }
    }
}
