/*
 * Wires a dialog fragment to BillingViewModel. Fields are injected in onCreate. onViewCreated then
 * subscribes four observer classes, bound to the view lifecycle, to the billing connection, the
 * queried purchases, the product id and the error LiveData. The observers act through
 * setLoadingVisibility and showRestoreError, which need binding or a context, so they work only
 * while the view exists. A listener set through setOnDismissListener is called on every dismiss,
 * after the base handling.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.prefs.AnalyticsTracker
import app.prefs.AppSharedPreferences
import app.ui.BaseFragment
import app.ui.binding.RestorePurchasesBinding
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import javax.inject.Inject

/**
 * Dialog fragment that shows a loading view while purchases are restored and closes itself when
 * the user confirms the restore result.
 */
class RestorePurchasesFragment : BaseFragment() {

    @Inject
    lateinit var billingViewModel: BillingViewModel
    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    lateinit var tracker: AnalyticsTracker
    private lateinit var binding: RestorePurchasesBinding

    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated reads billingViewModel, otherwise the lateinit field
        // throws on access.
        SelvivoApplication.instance.appComponent.inject(this)

        obtainViewModel(BillingViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and later read by setLoadingVisibility, so that method must not
        // be called before this point.
        binding = RestorePurchasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once billing is connected the purchase history is queried; its purchases of this user are
        // registered, and a registered purchase is confirmed or its error shown.
        billingViewModel.billingClientLifecycleObserver.connected.observe(viewLifecycleOwner,
            Observer(RestorePurchasesDialogAttachObserver1(this)))

        billingViewModel.billingClientLifecycleObserver.queriedPurchases.observe(viewLifecycleOwner,
            Observer(RestorePurchasesDialogAttachObserver2(this)))

        billingViewModel.productIdLiveData.observe(viewLifecycleOwner,
            Observer(RestorePurchasesDialogAttachObserver3(this)))

        billingViewModel.errorLiveData.observe(viewLifecycleOwner,
            Observer(RestorePurchasesDialogAttachObserver4(this)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background and no dimming leave only the layout's own views drawn
        // over the screen behind.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal; with no listener set, the safe call skips it.
        dismissListener?.onDismiss(dialog)
    }

    fun setLoadingVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showRestoreError() {
        // The alert is a separate dialog; its OK button hands this fragment to
        // DismissFragmentListener.
        AlertDialog.Builder(context)
            .setMessage(R.string.subscription_restore_failed)
            .setPositiveButton(R.string.ok, DismissFragmentListener(this))
            .show()
    }

}
