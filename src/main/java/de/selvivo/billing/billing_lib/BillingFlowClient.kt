package de.selvivo.billing.billing_lib

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

import de.selvivo.billing.billing_lib.exceptions.BillingUnavailable
import de.selvivo.billing.billing_lib.exceptions.ClientClosed
import de.selvivo.billing.billing_lib.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.billing_lib.exceptions.FeatureNotSupported
import de.selvivo.billing.billing_lib.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.billing_lib.exceptions.UserCancelled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import y8.ProductItem
import y8.SkuDetails

/**
 * This instance is registered as the listener for connection, details and purchase callbacks.
 */
class BillingFlowClient(private val app: Context) :
        PurchasesUpdatedListener, com.android.billingclient.api.BillingClientStateListener, com.android.billingclient.api.ProductDetailsResponseListener {

    /**
     * This is lateinit, so any query, destroyConnection or acknowledgePurchase before
     * createConnection throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    var connected = MutableLiveData<Boolean>()
        private set

    /**
     * Purchases received with the last purchase update.
     * Used to look up the purchase to acknowledge.
     */
    @Suppress("DEPRECATION")
    val purchases = MutableLiveData<List<Purchase>?>()

    val purchaseUpdates = MutableLiveData<List<ProductItem>?>()
    val subscriptionPurchases = MutableLiveData<List<ProductItem>?>()
    val queriedPurchases = MutableLiveData<List<ProductItem>?>()

    val errors = MutableLiveData<Exception>()

    /**
     * This allows one silent retry before an error surfaces. The first failure only sets this
     * flag. The next failure clears it and posts the error, as in onBillingServiceDisconnected()
     * and the catch blocks below.
     */
    private var reconnectPending: Boolean = false

    val productDetailsMap = MutableLiveData<Map<String, com.android.billingclient.api.ProductDetails>?>()
    val productDetails = MutableLiveData<Map<String, SkuDetails>?>()

    //region Billing Client + Fragment Lifecycle Logic

    fun createConnection() {
        Log.d(TAG, "BillingClient: Create connection...")
        // The previous client is replaced, not reused, because the code treats a closed client as
        // unusable.
        billingClient = BillingClient
                .newBuilder(app)
                .apply {
                    setListener(this@BillingFlowClient)
                    enablePendingPurchases()
                }
                .build()
        startConnection()
    }

    fun destroyConnection() {
        Log.d(TAG, "BillingClient: Destroy connection...")

        // Cached state is cleared so observers don't act on products or purchases of a closed
        // connection. queriedPurchases and errors keep their last values.
        connected.postValue(false)
        subscriptionPurchases.postValue(null)
        purchases.postValue(null)
        purchaseUpdates.postValue(null)
        productDetails.postValue(null)
        productDetailsMap.postValue(null)

        if (billingClient.isReady) {
            Log.d(
                    TAG,
                    "BillingClient can only be used once -- closing connection"
            )
            // If the billing client is connected, close it.
            billingClient.endConnection()
        }
    }

    private fun startConnection() {
        // This is guarded so no second start is issued while isReady reports true. connected stays
        // false until the setup callback posts true.
        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient: Start connection...")
            billingClient.startConnection(this)
            connected.postValue(false)
        }
    }
    //endregion

    //region Billing Client Listener Callbacks

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "Flow: onBillingSetupFinished " + billingResult.responseCode)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")

        try {
            connected.postValue(true)
        } catch (e: Exception) {

            Log.d(TAG, "Billing setup finished exception.")
            val throwable = e is BillingUnavailable || e is UserCancelled
            val severeThrowable = e is ClientClosed

            if (throwable || severeThrowable) {
                errors.postValue(e)
            } else {
                // restart the connection on error
                startConnection()
            }
        }
    }

    /**
     * On the first disconnect, a reconnect is attempted. If a second disconnect follows while the
     * flag is still set, DisconnectedFromGooglePlay is posted instead of reconnecting again.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        if (reconnectPending) {
            reconnectPending = false
            errors.postValue(DisconnectedFromGooglePlay())
        } else {
            startConnection()
            reconnectPending = true
        }
    }
    //endregion

    override fun onProductDetailsResponse(result: BillingResult, productDetailsList: List<com.android.billingclient.api.ProductDetails>?) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        try {
            Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            // A null list fails the !! with a NullPointerException. That is caught below and
            // counts as a failure under reconnectPending. Entries are keyed by productId, and on a
            // duplicate key the later entry wins.
            val detailsMap = productDetailsList!!.associateByTo(
                    HashMap<String, com.android.billingclient.api.ProductDetails>()
            ) { it.productId }
            Log.i(TAG, "onProductDetailsResponse: count ${detailsMap.size}")
            productDetailsMap.postValue(detailsMap)
            // Both maps use the same keys, so an id shown from productDetails can be used to look
            // up the entry that launchPurchaseFlow needs in productDetailsMap.
            productDetails.postValue(
                    productDetailsList.associateTo(HashMap<String, SkuDetails>()) { details: com.android.billingclient.api.ProductDetails ->
                        Log.i(TAG, "onProductDetailsResponse: details: $details")
                        Pair<String, SkuDetails>(details.productId, SkuDetails(details))
                    }
            )
        } catch (e: Exception) {
            // Only these library exceptions are posted at once. Any other exception needs two
            // consecutive failures before it reaches errors.
            val throwable = e is BillingUnavailable || e is ClientClosed ||
                    e is DisconnectedFromGooglePlay || e is FeatureNotSupported ||
                    e is InAppItemAlreadyOwned || e is UserCancelled
            if (throwable) {
                Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                errors.postValue(e)
            } else {
                Log.wtf(TAG, "onProductDetailsResponse wtf exception: $responseCode $debugMessage")
                if (reconnectPending) {
                    reconnectPending = false
                    errors.postValue(e)
                } else {
                    reconnectPending = true
                }
            }
        }
    }

    /**
     * Called by the billing library when the user's purchases are updated.
     * The purchases are kept for acknowledgement and posted as purchase updates.
     */
    @Suppress("DEPRECATION")
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onPurchasesUpdated: $responseCode $debugMessage")

        val result = purchaseUpdates
        try {
            if (purchasesList == null) {
                Log.d(TAG, "onPurchasesUpdated: null purchase list")
                // A null list still posts, so observers get an update carrying no items.
                result.postValue(null)
            } else {
                // Process the result.
                processPurchases(purchasesList)
                // The raw list is kept so acknowledgePurchase can find an entry by token.
                // Observers receive ProductItem wrappers instead.
                purchases.postValue(purchasesList)
                result.postValue(purchasesList.map { ProductItem(it) })
            }
        } catch (e: Exception) {
            Log.i(TAG, "onPurchasesUpdated: Error " + e)
            val throwable = e is BillingUnavailable || e is ClientClosed ||
                    e is FeatureNotSupported ||
                    e is InAppItemAlreadyOwned || e is UserCancelled
            if (throwable) {
                errors.postValue(e)
            } else {
                if (reconnectPending) {
                    reconnectPending = false
                    errors.postValue(e)
                } else {
                    reconnectPending = true
                }
            }
        }
    }

    /**
     * Queries the subscription purchase history and, once it has answered,
     * the current subscription purchases.
     */
    @Suppress("DEPRECATION")
    fun queryPurchaseHistory() {
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            return
        }

        Log.d(TAG, "queryPurchaseHistoryAsync: isInApp false")

        val queryProductDetailsParams =
            QueryPurchaseHistoryParams.newBuilder()
                .apply { setProductType("subs") }
                .build()

        // The history list itself is discarded. The answer only triggers the query of current
        // subscription purchases, with isInApp false.
        billingClient.queryPurchaseHistoryAsync(
            queryProductDetailsParams
        ) { billingResult, _ ->
            onQueryPurchasesResult(this, false, billingResult)
        }
    }

    @Suppress("DEPRECATION")
    fun querySubscriptions() {
        // Query Google Play Billing for existing purchases.
        billingClient.queryPurchasesAsync(
            com.android.billingclient.api.QueryPurchasesParams.newBuilder().apply { setProductType("subs") }.build()
        ) { result, purchasesList ->
            onPurchasesQueriedAsync(this, result, purchasesList)
        }
    }

    /**
     * All ids share one product type, so in-app and subscription products need separate calls. An
     * empty id list sends an empty product list.
     */
    fun queryProductDetails(moreItemProductIds: ArrayList<String>, isInApp: Boolean) {
        Log.d(TAG, "queryProductDetails")

        val queryProducts: List<QueryProductDetailsParams.Product> = moreItemProductIds.mapTo(ArrayList()) { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .apply {
                    setProductId(productId)
                    setProductType(if (isInApp) "inapp" else "subs")
                }
                .build()
        }

        val queryProductDetailsParams: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .apply { setProductList(queryProducts) }
                .build()


        Log.i(TAG, "queryProductDetailsAsync")

        // Results arrive at onProductDetailsResponse(...) on this instance.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    fun launchBillingFlow(activity: FragmentActivity, params: com.android.billingclient.api.BillingFlowParams) {
        if (!billingClient.isReady)
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        val billingResult: BillingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
    }

    /**
     * Logs the number of purchases and their acknowledgement status.
     */
    @Suppress("DEPRECATION")
    fun processPurchases(purchasesList: List<Purchase>?) {
        Log.d(TAG, "processPurchases: " + purchasesList?.size + " purchase(s)")
        purchasesList?.let {
            logAcknowledgementStatus(it)
        }
    }

    // region helpers
    fun acknowledgePurchase(purchaseToken: String) {
        Log.d(TAG, "Start acknowledgePurchase")

        // Only purchases from the last update are searched. An unknown token, or a list cleared by
        // destroyConnection, does nothing.
        val purchase = purchases.value?.firstOrNull { it.purchaseToken == purchaseToken }

        purchase?.let {
            // A purchase whose isAcknowledged is true is skipped, so repeated calls send nothing twice.
            if (it.isAcknowledged) {
                return
            }
            // On purchase, we acknowledge the purchase.

            val purchaseToken = it.purchaseToken
            Log.d(
                TAG,
                "acknowledgePurchase"
            )

            val acknowledgePurchaseParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().apply { setPurchaseToken(purchaseToken) }
                .build()
            // The result callback is empty, so the outcome is neither logged nor posted.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
        }
    }

    /**
     * Log the number of purchases that are acknowledged and not acknowledged.
     */
    @Suppress("DEPRECATION")
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var acknowledgedCounter = 0
        var unacknowledgedCounter = 0
        for (p in purchasesList) {
            if (p.isAcknowledged) {
                acknowledgedCounter++
            } else {
                unacknowledgedCounter++
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$acknowledgedCounter" +
                " unacknowledged=$unacknowledgedCounter")
    }
    //endregion

    private companion object {

        const val TAG = "BillingLifecycle"

        /**
         * Queries the current purchases of the given product type on the main dispatcher.
         *
         * @param billingFlowClient this billingFlowClient
         * @param isInApp           whether in-app products are queried instead of subscriptions
         * @param result            query result
         */
        fun onQueryPurchasesResult(
                billingFlowClient: BillingFlowClient,
                isInApp: Boolean,
                result: BillingResult
        ) {

            if (!getBillingClient(billingFlowClient).isReady) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready")
            }
            Log.d(TAG, "queryPurchases: isInApp $isInApp")

            // A new scope is created on every call, so the follow-up query is issued from the main
            // thread whichever thread delivered the result. It is not tied to any lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                val productType = if (isInApp) {
                    "inapp"
                } else {
                    "subs"
                }

                getBillingClient(billingFlowClient).queryPurchasesAsync(
                        com.android.billingclient.api.QueryPurchasesParams.newBuilder()
                                .apply { setProductType(productType) }
                                .build()
                ) { queryResult, purchasesList ->
                    onPurchasesQueriedAsync(billingFlowClient, queryResult, purchasesList)
                }
            }
        }

        /**
         * Posts the purchases returned by [queryPurchasesAsync][BillingClient.queryPurchasesAsync] as queried purchases.
         *
         * @param billingFlowClient this billingFlowClient
         * @param result            query result
         * @param purchasesList     List of purchases made.
         */
        fun onPurchasesQueriedAsync(
                billingFlowClient: BillingFlowClient,
                result: BillingResult,
                purchasesList: List<Purchase>
        ) {
            Log.e(TAG, "queryPurchasesAsync: purchase list result $purchasesList")

            // The whole queried list is replaced on every answer. An empty result posts an empty
            // list, not null.
            getQueriedPurchases(billingFlowClient)
                    .postValue(purchasesList.map { item -> ProductItem(item) })
        }

        /**
         * Need a method to access the private billing client
         */
        fun getBillingClient(billingFlowClient: BillingFlowClient): BillingClient {
            return billingFlowClient.billingClient
        }

        /**
         * Returns the queried purchase list of the given client.
         */
        fun getQueriedPurchases(billingFlowClient: BillingFlowClient): MutableLiveData<List<ProductItem>?> {
            return billingFlowClient.queriedPurchases
        }
    }
}
