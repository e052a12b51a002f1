package de.selvivo.android.app.presentation.billing

/**
 * Starts the purchase history query once the billing setup has finished.
 */
class RestorePurchasesDialogAttachObserver1(
    private val dialog: RestorePurchasesFragment
) : (Boolean) -> Unit {

    override operator fun invoke(onBillingSetupFinished: Boolean) {
        dialog.setLoadingVisibility(true)
        // Loading is shown either way, but the history query starts only when setup succeeded.
        if (onBillingSetupFinished) dialog.billingViewModel
            .billingClientLifecycleObserver
            .queryPurchaseHistory()
    }
}
