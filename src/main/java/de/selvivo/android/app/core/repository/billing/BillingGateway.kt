package de.selvivo.android.app.core.repository.billing

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.service.response.ResponseStatusCode
import subscription.ProductId
import subscription.SubscriptionsResponse

/**
 * The user's subscriptions with the back end, as [BillingRepository] implements it. The
 * decompiled BillingGateway.java beside it declares the suspend functions as plain Java methods
 * taking a Continuation, which Kotlin cannot implement with suspend functions; it stays out of the
 * build.
 */
interface BillingGateway {

    /** Loads the subscription plans; [onLoaded] gets them, [onError] the error text. */
    fun init(application: SelvivoApplication, onLoaded: (SubscriptionsResponse?) -> Unit, onError: (String) -> Unit)

    /** Asks the back end for the subscription state of the courses behind [token]. */
    suspend fun fetchStatus(token: String): ResponseStatusCode

    /**
     * Registers a store purchase (PARAM_USER_PURCHASE, PARAM_USER_UID, PARAM_IS_RE_SUBSCRIPTION)
     * with the back end; [onSuccess] gets the product once the back end has accepted it.
     */
    suspend fun verifyPurchase(params: Map<String, Any>, onSuccess: (ProductId) -> Unit, onError: (String) -> Unit)

    fun consume(token: String)
}
