/*
 * Holds the billing screen state as LiveData and forwards requests to the billing repository.
 * Results and errors come back through callbacks and are posted to the LiveData fields for
 * observers. The lateinit collaborators must be assigned before either request method runs.
 */
package de.selvivo.android.app.presentation.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import y8.ProductItem
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.billing.BillingGateway
import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver
import kotlinx.coroutines.launch
import subscription.ProductId
import subscription.SubscriptionsResponse

class BillingViewModel: ViewModel() {

    /**
     * Passed to repository.init when the subscription plans are loaded.
     */
    lateinit var application: SelvivoApplication

    lateinit var repository: BillingGateway
    /**
     * Reading this or repository before it is assigned throws
     * UninitializedPropertyAccessException, so the owner must set both first.
     */
    lateinit var billingClientLifecycleObserver: BillingClientLifecycleObserver

    var productIdLiveData = MutableLiveData<ProductId>()
    var subscriptionsLiveData = MutableLiveData<SubscriptionsResponse>()
    var errorLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val purchaseState = MutableLiveData<Boolean>()

    fun getSubscriptionPlans() {
        viewModelScope.launch {
            // The first callback's result reaches subscriptionsLiveData; the second callback's
            // error reaches errorLiveData.
            repository.init(application, { subscriptionsLiveData.postValue(it) }, { errorLiveData.postValue(it.toString()) })
        }
    }

    fun registerSubscription(purchase: ProductItem, userUid: String, isReSubscribe: Boolean) {
        viewModelScope.launch {
            val params = mapOf(
                "PARAM_USER_PURCHASE" to purchase,
                "PARAM_USER_UID" to userUid,
                "PARAM_IS_RE_SUBSCRIPTION" to isReSubscribe
            )
            // The verification parameters travel as a string-keyed map that holds the purchase,
            // the user uid and the re-subscription flag.
            repository.verifyPurchase(
                params,
                {
                    // The purchase token is acknowledged only after verification succeeds, and
                    // before the product id is posted.
                    billingClientLifecycleObserver.acknowledgePurchase(purchase.purchaseToken)
                    productIdLiveData.postValue(it)
                },
                {
                    // This callback sets the value directly instead of posting it, so it must run
                    // on the main thread.
                    errorLiveData.value = it
                }
            )
        }
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }
}
