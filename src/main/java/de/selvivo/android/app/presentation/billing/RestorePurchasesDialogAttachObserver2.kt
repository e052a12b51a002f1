package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.util.Log
import y8.ProductItem
import de.selvivo.android.R

/**
 * Registers the purchases of the logged in user from the purchase history.
 */
class RestorePurchasesDialogAttachObserver2(private val dialog: RestorePurchasesFragment) :
    (List<ProductItem>?) -> Unit {

    override operator fun invoke(products: List<ProductItem>?) {
        // Loading is hidden first, and a null list ends here without any dialog.
        dialog.setLoadingVisibility(false)

        // Display a popup with the appropriate message if 1) no purchases
        // were found, or/and 2) purchases were found for a different user.
        if (products != null) {
            var purchaseFound = false
            var purchaseFoundForDifferentUser = false

            // Loop through purchases to see if any purchases were
            // made by the logged in user
            for (purchase in products) {
                // Each purchase of the logged-in user is registered separately, and loading is
                // shown again while registration runs.
                if (purchase.accountId == dialog.preferences.requireUserUid()) {
                    dialog.setLoadingVisibility(true)
                    purchaseFound = true
                    Log.d(
                        "BillingLifecycle", "Register purchase with " + purchase.productId
                    )
                    val userUid = dialog.preferences.requireUserUid()
                    dialog.billingViewModel.registerSubscription(purchase, userUid, false)
                } else {
                    purchaseFoundForDifferentUser = true
                }
            }
            // A dialog appears only when nothing matched the current user. An empty list gets the
            // restore-failed message, because then no purchase marks a different user.
            if (products.isEmpty() || !purchaseFound) {
                if (purchaseFoundForDifferentUser) {
                    AlertDialog.Builder(dialog.context)
                        .setTitle(R.string.web_billing_purchase_found)
                        .setMessage(R.string.different_user_subscription_message)
                        .setPositiveButton(
                            R.string.ok
                        ) { _, _ -> dialog.dismiss() }
                        .show()
                } else {
                    AlertDialog.Builder(dialog.context)
                        .setTitle(R.string.web_billing_purchase_found)
                        .setMessage(R.string.subscription_restore_failed)
                        .setPositiveButton(
                            R.string.ok
                        ) { _, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }
    }
}
