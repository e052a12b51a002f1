package de.selvivo.billing.billing_lib

import A1.e_2
import A1.h
import A1.i_2

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2

import de.selvivo.billing.billing_lib.exceptions.BillingUnavailable
import de.selvivo.billing.billing_lib.exceptions.ClientClosed
import de.selvivo.billing.billing_lib.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.billing_lib.exceptions.FeatureNotSupported
import de.selvivo.billing.billing_lib.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.billing_lib.exceptions.UserCancelled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.ProductItem
import models.SkuDetails

/**
 * This instance is registered as the listener for connection, details and purchase callbacks.
 */
class BillingFlowClient(private val app: Context) :
        h, A1.c_2, A1.d_2 {

    /**
     * This is lateinit, so any query, destroyConnection or acknowledgePurchase before
     * createConnection throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: a_2
    var connected = MutableLiveData<Boolean>()
        private set

    /**
     * Purchases received with the last purchase update.
     * Used to look up the purchase to acknowledge.
     */
    @Suppress("DEPRECATION")
    private val purchases = MutableLiveData<List<e_2>?>()

    val purchaseUpdates = MutableLiveData<List<ProductItem>?>()
    val subscriptionPurchases = MutableLiveData<List<ProductItem>?>()
    val queriedPurchases = MutableLiveData<List<ProductItem>?>()

    val errors = MutableLiveData<Exception>()

    /**
     * This allows one silent retry before an error surfaces. The first failure only sets this
     * flag. The next failure clears it and posts the error, as in d() and the catch blocks below.
     */
    private var reconnectPending: Boolean = false

    val productDetailsMap = MutableLiveData<Map<String, com.android.billingclient.api.e_2>?>()
    val productDetails = MutableLiveData<Map<String, SkuDetails>?>()

    //region Billing Client + Fragment Lifecycle Logic

    fun createConnection() {
        Log.d(TAG, "BillingClient: Create connection...")
        // The previous client is replaced, not reused, because the code treats a closed client as
        // unusable.
        billingClient = a_2
                .e(app)
                .apply {
                    c(this@BillingFlowClient)
                    b()
                }
                .a()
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

        if (billingClient.c()) {
            Log.d(
                    TAG,
                    "BillingClient can only be used once -- closing connection"
            )
            // If the billing client is connected, close it.
            billingClient.b()
        }
    }

    private fun startConnection() {
        // This is guarded so no second start is issued while c() reports true. connected stays
        // false until the setup callback posts true.
        if (!billingClient.c()) {
            Log.d(TAG, "BillingClient: Start connection...")
            billingClient.i(this)
            connected.postValue(false)
        }
    }
    //endregion

    //region Billing Client Listener Callbacks

    override fun c(billingResult: d_2) {
        Log.d(TAG, "Flow: onBillingSetupFinished " + billingResult.b())
        val responseCode = billingResult.b()
        val debugMessage = billingResult.a()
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
    override fun d() {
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

    override fun a(result: d_2, productDetailsList: ArrayList<com.android.billingclient.api.e_2>?) {
        val responseCode = result.b()
        val debugMessage = result.a()
        try {
            Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            // A null list fails the !! with a NullPointerException. That is caught below and
            // counts as a failure under reconnectPending. Entries are keyed by c(), and on a
            // duplicate key the later entry wins.
            val detailsMap = productDetailsList!!.associateByTo(
                    HashMap<String, com.android.billingclient.api.e_2>()
            ) { it.c() }
            Log.i(TAG, "onProductDetailsResponse: count ${detailsMap.size}")
            productDetailsMap.postValue(detailsMap)
            // Both maps use the same keys, so an id shown from productDetails can be used to look
            // up the entry that launchPurchaseFlow needs in productDetailsMap.
            productDetails.postValue(
                    productDetailsList.associateTo(HashMap<String, SkuDetails>()) { details: com.android.billingclient.api.e_2 ->
                        Log.i(TAG, "onProductDetailsResponse: details: $details")
                        Pair<String, SkuDetails>(details.c(), SkuDetails(details))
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
    override fun b(billingResult: d_2, purchasesList: List<e_2>?) {
        val responseCode = billingResult.b()
        val debugMessage = billingResult.a()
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
        if (!billingClient.c()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            return
        }

        Log.d(TAG, "queryPurchaseHistoryAsync: isInApp false")

        val queryProductDetailsParams =
            i_2.a()
                .apply { b("subs") }
                .a()

        // The history list itself is discarded. The answer only triggers the query of current
        // subscription purchases, with isInApp false.
        billingClient.g(
            queryProductDetailsParams
        ) { billingResult, _ ->
            onQueryPurchasesResult(this, false, billingResult)
        }
    }

    @Suppress("DEPRECATION")
    fun querySubscriptions() {
        // Query Google Play Billing for existing purchases.
        billingClient.h(
            A1.j_2.a().apply { b("subs") }.a()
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

        val queryProducts: List<f_2.b_2> = moreItemProductIds.mapTo(ArrayList()) { productId ->
            f_2.b_2.a()
                .apply {
                    b(productId)
                    c(if (isInApp) "inapp" else "subs")
                }
                .a()
        }

        val queryProductDetailsParams: f_2 =
            f_2.a()
                .apply { b(queryProducts) }
                .a()


        Log.i(TAG, "queryProductDetailsAsync")

        // Results arrive at a(...) on this instance.
        billingClient.f(queryProductDetailsParams, this)
    }

    fun launchBillingFlow(activity: FragmentActivity, params: com.android.billingclient.api.c_2) {
        if (!billingClient.c())
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        val billingResult: d_2 = billingClient.d(activity, params)
        val responseCode = billingResult.b()
        val debugMessage = billingResult.a()
        Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
    }

    /**
     * Logs the number of purchases and their acknowledgement status.
     */
    @Suppress("DEPRECATION")
    private fun processPurchases(purchasesList: List<e_2>?) {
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
        val purchase = purchases.value?.firstOrNull { it.f() == purchaseToken }

        purchase?.let {
            // A purchase whose g() is true is skipped, so repeated calls send nothing twice.
            if (it.g()) {
                return
            }
            // On purchase, we acknowledge the purchase.

            val purchaseToken = it.f()
            Log.d(
                TAG,
                "acknowledgePurchase"
            )

            val acknowledgePurchaseParams = A1.b_2.b().apply { b(purchaseToken) }
                .a()
            // The result callback is empty, so the outcome is neither logged nor posted.
            billingClient.a(acknowledgePurchaseParams) { }
        }
    }

    /**
     * Log the number of purchases that are acknowledged and not acknowledged.
     */
    @Suppress("DEPRECATION")
    private fun logAcknowledgementStatus(purchasesList: List<e_2>) {
        var acknowledgedCounter = 0
        var unacknowledgedCounter = 0
        for (p in purchasesList) {
            if (p.g()) {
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
                result: d_2
        ) {

            if (!getBillingClient(billingFlowClient).c()) {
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

                getBillingClient(billingFlowClient).h(
                        A1.j_2.a()
                                .apply { b(productType) }
                                .a()
                ) { queryResult, purchasesList ->
                    onPurchasesQueriedAsync(billingFlowClient, queryResult, purchasesList)
                }
            }
        }

        /**
         * Posts the purchases returned by [queryPurchasesAsync][a_2.h] as queried purchases.
         *
         * @param billingFlowClient this billingFlowClient
         * @param result            query result
         * @param purchasesList     List of purchases made.
         */
        fun onPurchasesQueriedAsync(
                billingFlowClient: BillingFlowClient,
                result: d_2,
                purchasesList: List<e_2>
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
        fun getBillingClient(billingFlowClient: BillingFlowClient): a_2 {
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
