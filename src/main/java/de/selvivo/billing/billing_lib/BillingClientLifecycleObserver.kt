/*
 * Lets an Android lifecycle owner drive a BillingFlowClient's connection: ON_START opens it,
 * ON_STOP closes it and clears its posted data, and other events are ignored. The LiveData
 * properties are forwarded from the client, so observers see whatever its billing callbacks post.
 * Queries, purchase launches and acknowledgements are passed straight through. launchPurchaseFlow
 * depends on details stored by an earlier queryProductDetails call.
 */
package de.selvivo.billing.billing_lib

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.BillingFlowParams

class BillingClientLifecycleObserver(context: Context) : LifecycleEventObserver {

    /**
     * createConnection builds a new BillingClient on every call, so this one flowClient lasts
     * through repeated start and stop cycles.
     */
    private val flowClient: BillingFlowClient = BillingFlowClient(context)

    val errors get() = flowClient.errors

    val productDetails get() = flowClient.productDetails

    val connected get() = flowClient.connected

    val purchaseUpdates get() = flowClient.purchaseUpdates
    val subscriptionPurchases get() = flowClient.subscriptionPurchases
    val queriedPurchases get() = flowClient.queriedPurchases

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                flowClient.createConnection()
            }
            Lifecycle.Event.ON_STOP -> {
                flowClient.destroyConnection()
            }
            else -> { }
        }
    }

    /** Opens a connection on a fresh client, as ON_START does; a closed client can't be reused. */
    fun startBillingConnection() {
        flowClient.createConnection()
    }

    /**
     * The isInApp flag sets the product type for every id in the list. Results arrive later
     * through productDetails and productDetailsMap.
     */
    fun queryProductDetails(moreItemProductIds: ArrayList<String>, isInApp: Boolean) {
        flowClient.queryProductDetails(moreItemProductIds, isInApp)
    }

    fun queryPurchaseHistory() {
        flowClient.queryPurchaseHistory()
    }

    fun querySubscriptions() {
        flowClient.querySubscriptions()
    }

    fun launchPurchaseFlow(activity: FragmentActivity, productId: String, offerToken: String) {

        // The map stays null until a details response is posted, and ON_STOP resets it to null. A
        // purchase attempted before a query or after stopping therefore logs an error and returns.
        val productDetailsMap = flowClient.productDetailsMap.value
        val productDetail = productDetailsMap?.get(productId)

        // The token is read from the first subscription offer and set on the product params. The
        // offerToken argument is set separately on the outer flow params. An empty offer list
        // throws here.
        val productDetailsOfferToken = productDetail?.subscriptionOfferDetails?.get(0)?.offerToken
        if (productDetail == null) {
            Log.e("Billing", "Could not find ProductDetails to make purchase.")
            return
        }
        // Without an offer token no purchase flow is started.
        if (productDetailsOfferToken == null) {
            return
        }

        val flowParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        flowParamsBuilder.apply {
            setProductDetails(productDetail)
            setOfferToken(productDetailsOfferToken)
        }
        val productDetailParamsList = listOf(flowParamsBuilder.build())
        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setProductDetailsParamsList(productDetailParamsList)
            setObfuscatedAccountId(offerToken)
        }

        // The launch result is only logged here. The purchase outcome arrives through
        // purchaseUpdates.
        flowClient.launchBillingFlow(activity, billingFlowParams.build())
    }

    /**
     * Only tokens from the most recent purchase update are found, so an unknown token does
     * nothing.
     */
    fun acknowledgePurchase(purchaseToken: String) {
        flowClient.acknowledgePurchase(purchaseToken)
    }
}
