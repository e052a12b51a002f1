/*
 * Forwards each SubscriptionsResponse straight to fragment.bindSubscriptionInfo, with no filtering
 * and no state of its own.
 */
package de.selvivo.android.app.presentation.billing

import subscription.SubscriptionsResponse

internal class AttachObserverListener5(
    private val fragment: SubscriptionFragment
) : (SubscriptionsResponse) -> Unit {
    override fun invoke(subscriptionPlans: SubscriptionsResponse) {
        fragment.bindSubscriptionInfo(subscriptionPlans)
    }
}
