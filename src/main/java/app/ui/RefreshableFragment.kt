/*
 * Base fragment that combines pull-to-refresh, dependency injection and tracking of premium state.
 * onCreate injects the lateinit fields through appComponent and records hasFreeTrial in
 * premiumActive. onResume and the EventBus subscriber compare that snapshot with the current
 * preferences and call onRefresh when it differs. Subclasses that override onRefresh therefore
 * reload whenever the premium state changes. setupRefreshLayout finds the SwipeRefreshLayout by
 * the id refresh_layout and routes its swipe gesture to this fragment's onRefresh.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import events.ActiveMedicineSubscriptionEvent
import app.prefs.AppSharedPreferences
import app.prefs.CrashReportHandler
import app.prefs.MessageHelper
import app.prefs.ZendeskFeedback
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity
import de.selvivo.android.module.structure.CategoryListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A fragment with a [SwipeRefreshLayout] container.
 */
open class RefreshableFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by appComponent.inject in onCreate; reading this or the other lateinit fields before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var messageHelper: MessageHelper
    @JvmField
    var application: SelvivoApplication? = null
    lateinit var preferences: AppSharedPreferences
    protected lateinit var stateStore: ZendeskFeedback
    /**
     * Snapshot of hasFreeTrial. It is compared with the current value to decide whether onRefresh
     * should run.
     */
    protected var premiumActive = false

    fun getActionBarCompat(): ActionBar? {
        return (requireActivity() as AppCompatActivity).supportActionBar
    }

    /**
     * Returns null when the view has no refresh_layout; in that case nothing is wired up.
     */
    fun setupRefreshLayout(view: View): SwipeRefreshLayout? {
        val refreshLayout = findRefreshLayout(view)
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this)
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.accent)
            )
        }
        return refreshLayout
    }

    /**
     * Creates or fetches the view model scoped to this fragment, for the caller's viewModel field; a null
     * viewModelClass throws.
     */
    protected fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>?): T {
        val factory = ViewModelProvider(this)
        val viewModel = factory[viewModelClass!!]
        val selvivoApplication =
            requireActivity().applicationContext as SelvivoApplication
        val appComponent = selvivoApplication.appComponent
        return viewModel
    }

    /**
     * TextUtils.equals accepts null, so a null access level counts as not on hold. When the level
     * matches, this opens PaymentOnHoldActivity and returns true so the caller can stop.
     */
    protected fun checkPaymentOnHold(): Boolean {
        val premiumFreeze =
            TextUtils.equals(preferences.getAccessLevel(), "premium_active_past_due")

        if (premiumFreeze) {
            startActivity(
                Intent(
                    requireContext(),
                    PaymentOnHoldActivity::class.java
                )
            )
        }

        return premiumFreeze
    }

    /**
     * Add scroll listener for [RecyclerView].
     */
    fun addScrollListener(
        view: ViewGroup,
        scrollListener: RecyclerView
    ) {
        scrollListener.addOnScrollListener(RecyclerScrollListener(this, scrollListener, view))
    }

    /**
     * Open the [CategoryListFragment] for the corresponding [catalogID] and [categoryId].
     * The ids are stored inside the arguments of the fragment.
     *
     * @param catalogID  the id of the catalog
     * @param categoryId the category id
     */
    protected fun openCategory(catalogID: Int, categoryId: Int) {
        Log.d("http", "Opens:$catalogID-$categoryId")

        // Leaves EventBus before being replaced, so this fragment stops receiving subscription
        // events. The check ensures unregister is only called while it is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val fragment: Fragment = CategoryListFragment()
        val args = Bundle()
        args.putInt(
            "param_selected_catalog_id",
            catalogID
        )
        args.putInt(
            "param_selected_category_id",
            categoryId
        )
        fragment.setArguments(args)
        // Puts the category screen into the full-screen overlay container under the tag
        // "fragment_course". commit schedules the transaction rather than running it at once.
        fragmentTransaction.replace(
            R.id.full_screen_overlay_fragment_container,
            fragment,
            "fragment_course"
        )
        fragmentTransaction.commit()
    }

    /**
     * Swipe down fake refresh look and feel on the given [swipeDown].
     */
    fun startRefreshDelayed(swipeDown: ViewGroup) {
        val swipeDownLayout = setupRefreshLayout(swipeDown)
        // When no refresh layout is found, nothing is posted. Otherwise RefreshRunnable runs 100
        // ms later on the layout's message queue.
        if (swipeDownLayout != null) {
            val delay = 100
            swipeDownLayout.postDelayed(RefreshRunnable(swipeDownLayout), delay.toLong())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the process-wide default handler each time one of these fragments is created,
        // replacing any handler set earlier.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(requireActivity()))
        super.onCreate(savedInstanceState)
        val application = requireActivity().application as SelvivoApplication
        this.application = application
        val appComponent = application.appComponent
        // Throws if the application has no appComponent yet; preferences is read on the next line,
        // so inject must come first.
        appComponent!!.inject(this)
        premiumActive = preferences.hasFreeTrial()
    }

    /**
     * Shows a notice about cached data when the network is not available.
     */
    override fun onRefresh() {
        // The property is copied into a local so the null check smart-casts. The cached-data
        // notice appears only when the network is unavailable.
        val application = application
        if (application != null && !application.isNetworkAvailable) {
            MessageHelper.showMessage(activity, getString(R.string.loaded_cached_data))
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: hasFreeTrial was false in onCreate and is true now, so premiumActive becomes
        // true and onRefresh runs once; later resumes with no change do nothing.
        if (premiumActive != preferences.hasFreeTrial()) {
            premiumActive = preferences.hasFreeTrial()
            onRefresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Receives events only while this fragment is registered with EventBus, and applies the same
     * change check as onResume.
     */
    @Subscribe
    open fun onUserActiveMedicineSubscriptionEvent(event: ActiveMedicineSubscriptionEvent?) {
        if (premiumActive != preferences.hasFreeTrial()) {
            premiumActive = preferences.hasFreeTrial()
            onRefresh()
        }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun findRefreshLayout(view: View?): SwipeRefreshLayout? {
            return view?.findViewById(R.id.refresh_layout)
        }

        @JvmStatic
        fun stopRefreshing(fragmentView: ViewGroup) {
            val refreshLayout = findRefreshLayout(fragmentView)
            // Does nothing when the fragment view has no refresh layout.
            refreshLayout?.isRefreshing = false
        }
    }
}
