/*
 * Builds the subscription offer screen and drives purchases through BillingViewModel and its
 * billingClientLifecycleObserver. onViewCreated subscribes to the view model's LiveData, then
 * requests the plans. When subscriptionsLiveData delivers a response, onBillingSetupFinished fills
 * the header, image and feature lists, collects the plan ids and waits for the billing connection
 * before querying product details. Those details arrive through productDetails and are shown as
 * cards by ProductAdapter, whose taps go to purchaseProductById. The progress bar is state shared
 * by the purchase actions, which show it, and by the observers, which show or hide it.
 */
package de.selvivo.android.app.presentation.billing

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import y8.SkuDetails
import app.image.ImageLoader
import app.prefs.AnalyticsTracker
import app.prefs.AppSharedPreferences
import app.prefs.MessageHelper
import app.ui.RefreshableFragment
import app.ui.binding.DetailPanelBinding
import com.google.gson.annotations.SerializedName
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import javax.inject.Inject
import subscription.SubscriptionsResponse

class SubscriptionFragment : RefreshableFragment() {

    /**
     * Title and content pair mapped from JSON by Gson through the SerializedName keys.
     */
    data class Message(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String
    )

    @Inject
    lateinit var imageWrapper: ImageLoader
    @Inject
    lateinit var mediator: ActivityMediator
    /**
     * Non-null only between onCreateView and onDestroyView, which is why later accesses go through
     * binding?.
     */
    private var binding: DetailPanelBinding? = null

    @Inject
    lateinit var helper: AnalyticsTracker

    @Inject
    lateinit var billingViewModel: BillingViewModel

    /**
     * Replaced as a whole by displayProducts; the adapter built there holds this same list
     * reference.
     */
    private var products = ArrayList<SkuDetails>()
    var selectedProductId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any @Inject field is read, because reading an uninitialized
        // lateinit field throws.
        SelvivoApplication.instance.appComponent.inject(this)

        obtainViewModel(BillingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailPanelBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the observers attach; loadingLiveData delivers its latest value once the view
        // lifecycle is started, which shows the progress bar.
        billingViewModel.setLoading(true)

        billingViewModel.billingClientLifecycleObserver.purchaseUpdates.observe(viewLifecycleOwner) {
            setProgressVisible(false)
        }

        billingViewModel.billingClientLifecycleObserver.subscriptionPurchases.observe(viewLifecycleOwner) {
            setProgressVisible(false)
        }

        // Null responses are ignored, and each non-null one runs the screen setup again.
        billingViewModel.subscriptionsLiveData.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                onBillingSetupFinished(response)
            }
        }

        billingViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            setProgressVisible(it == true)
        }

        // Null or blank messages are not shown.
        billingViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            if (message != null && message.isNotBlank()) {
                MessageHelper.showMessage(activity, message)
            }
        }

        billingViewModel.getSubscriptionPlans()

        billingViewModel.billingClientLifecycleObserver.errors.observe(viewLifecycleOwner) {
            setProgressVisible(false)
        }

        billingViewModel.purchaseState.observe(viewLifecycleOwner) {
            setProgressVisible(it ?: false)
        }

        binding?.apply {
            statusText.setOnClickListener(BillingClickListener(this@SubscriptionFragment, 0))

            titleText.setOnClickListener(BillingViewClickListener(this@SubscriptionFragment, 0))
        }
    }

    fun showLoadingDelayed() {
        setProgressVisible(true)
        // After one second BackPressRunnable runs with this fragment; Handler() binds to the
        // calling thread's Looper, so the caller's thread must have one, such as the main thread.
        Handler().postDelayed(BackPressRunnable(this@SubscriptionFragment), 1000)
    }

    fun launchBillingFlow(productId: String) {
        var message: String? = null

        try {
            // The purchase is keyed by productId and the current user's uid; any exception from
            // starting the flow is logged and turned into the error_purchase_direct text.
            billingViewModel.billingClientLifecycleObserver.launchPurchaseFlow(requireActivity(), productId, preferences.requireUserUid())
        } catch (e: Exception) {
            Log.e("BillingLifecycle", "Exception occur while purchase process.", e)
            message = getString(R.string.error_purchase_direct)
        }

        // message is only set in the catch branch, so a successful launch shows nothing.
        if (message?.isNotEmpty() == true) MessageHelper.showMessage(this@SubscriptionFragment.activity, message)
    }

    // Buys the billing product whose id matches, if the product list is loaded.
    fun purchaseProductById(productId: String) {
        setProgressVisible(true)

        // The id is looked up in the latest purchaseUpdates value rather than in the displayed
        // products, and the match is then registered as a subscription for the current user.
        val purchases = billingViewModel.billingClientLifecycleObserver.purchaseUpdates.value
        val sku = purchases?.first { it.productId == productId }

        // When purchaseUpdates has no value yet, nothing is registered.
        if (sku != null) billingViewModel.registerSubscription(sku, preferences.requireUserUid(), false)
    }

    fun purchaseProductDelayed(retryCount: Int, productId: String) {
        setProgressVisible(true)
        // PurchaseRunnable runs five seconds later, but retryCount + 1 is stored at once, before
        // it runs; retryCount 2 stores 3.
        Handler().postDelayed(PurchaseRunnable(this@SubscriptionFragment, productId), 5000)
        preferences.setFailedPaymentRetryCount(retryCount + 1)
    }

    fun retryPurchaseDelayed(productId: String) {
        setProgressVisible(true)
        // Same five-second delay, but without updating the stored retry count.
        Handler().postDelayed(PurchaseRetryRunnable(this@SubscriptionFragment, productId), 5000)
    }

    fun refreshBilling() {
        setProgressVisible(true)

        billingViewModel.billingClientLifecycleObserver.queryPurchaseHistory()
    }

    /**
     * true shows the bar and false removes it from the layout; this does nothing once the view is
     * destroyed.
     */
    private fun setProgressVisible(animate: Boolean) {
        binding?.progressBar?.apply {
            visibility = if (animate) View.VISIBLE else View.GONE
        }
    }

    private fun onBillingSetupFinished(response: SubscriptionsResponse) {
        // Ends the loading state, so the loadingLiveData observer hides the progress bar.
        billingViewModel.setLoading(false)

        binding?.detailText?.text = response.headline

        binding?.subtitleText?.text = response.subline
        imageWrapper.load(binding?.image, response.imageUrl)

        // Both feature lists come from static string arrays and use vertical LinearLayoutManagers.
        val whatItsForAdapter = CheckboxLabelAdapter(resources.getStringArray(R.array.what_its_for))
        binding?.primaryList?.adapter = whatItsForAdapter
        binding?.primaryList?.layoutManager = LinearLayoutManager(context)

        val whatYouGetAdapter = CheckboxLabelAdapter(resources.getStringArray(R.array.what_you_get))
        binding?.secondaryList?.adapter = whatYouGetAdapter
        binding?.secondaryList?.layoutManager = LinearLayoutManager(context)

        // Product ids of the offered subscriptions, queried once billing is connected.
        val inAppIds = ArrayList<String>()
        // A null subscriptions list yields no ids, and subscriptions with a null id are skipped.
        response.subscriptions?.forEach { subscription ->
            subscription.id?.let {
                inAppIds.add(it)
            }
        }

        // A true value queries details for the collected ids, and any other value starts a
        // connection, so a successful connect leads to the query on its next true emission. A new
        // observer is added each time a response arrives.
        billingViewModel.billingClientLifecycleObserver.connected.observe(viewLifecycleOwner) {
            if (it == true) {
                billingViewModel.billingClientLifecycleObserver.queryProductDetails(inAppIds, false)
            } else {
                billingViewModel.billingClientLifecycleObserver.startBillingConnection()
            }
        }

        billingViewModel.billingClientLifecycleObserver.productDetails.observe(viewLifecycleOwner) {
            // A null map becomes a null list, which displayProducts treats as empty.
            displayProducts(it?.values?.toList())
        }
    }

    private fun displayProducts(productDetails: List<SkuDetails>?) {
        // Copied into a new ArrayList so the adapter gets its own list, not the map's values.
        products = ArrayList(productDetails.orEmpty())

        // A new adapter is built on each update; a tap passes the product's id, which is asserted
        // non-null.
        val adapter = ProductAdapter(requireContext(), products, object : ProductAdapter.ProductClickListener {
            override fun onProductClick(item: SkuDetails) {
                purchaseProductById(item.productId!!)
            }
        })
        binding?.apply {
            primaryList.adapter = adapter
            // primaryList is switched to a horizontal row of product cards.
            primaryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
