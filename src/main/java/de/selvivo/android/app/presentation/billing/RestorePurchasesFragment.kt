package de.selvivo.android.app.presentation.billing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.BaseFragment
import app.ui.binding.RestorePurchasesBinding
import de.selvivo.android.SelvivoApplication
import javax.inject.Inject
import services.BillingNavigator
import services.BillingTracker

/**
 * Dialog fragment that shows a loading view while purchases are restored and closes itself when
 * the view model sends a dismiss event.
 */
class RestorePurchasesFragment : BaseFragment() {

    @Inject
    lateinit var billingViewModel: BillingViewModel
    @Inject
    lateinit var billingNavigator: BillingNavigator
    @Inject
    lateinit var billingTracker: BillingTracker
    private lateinit var binding: RestorePurchasesBinding

    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before any observer touches the lateinit fields, or they throw on
        // first access.
        SelvivoApplication.getInstance().appComponent.inject(this)

        obtainViewModel(BillingViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = RestorePurchasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer below ignores payloads without isSuccess set.
        billingViewModel.state().restoreResult().observe(viewLifecycleOwner, { payload ->
            if (payload.isSuccess) {
                setLoadingVisibility(false)
                billingTracker.trackPurchaseRestoreAction(payload.value)
            }
        })

        // A restore error also hides the loading view, so it never stays visible after a failure.
        billingViewModel.state().restoreError().observe(viewLifecycleOwner, { payload ->
            if (payload.isSuccess) {
                setLoadingVisibility(false)
            }
        })

        billingViewModel.purchaseStatus().observe(viewLifecycleOwner, { payload ->
            if (payload.isSuccess) {
                val status = payload.value
                // Only RESTORE_CHECK shows the loading view; other states leave it as it is.
                if (status === PurchaseState.RESTORE_CHECK) {
                    setLoadingVisibility(true)
                }
            }
        })

        billingViewModel.dismissEvent().observe(viewLifecycleOwner, { payload ->
            if (payload.isSuccess) {
                dismiss()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent background and no dimming, so only the layout's own content covers the
        // screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is a plain field that is not saved in the bundle. After recreation it is
        // null until set again.
        dismissListener?.onDismiss(dialog)
    }

    private fun setLoadingVisibility(visible: Boolean) {
        // Called only from observers bound to viewLifecycleOwner, so binding is already inflated.
        // GONE takes no layout space.
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
