/*
 * Handles a failed purchase for a product id by branching on the errorCode stored in shared
 * preferences. Codes 500 and 504 offer retries counted by retryCount, and 401 clears the purchase
 * and hands over to moduleMediator.handleUnauthorized. Code 999 warns with a toast and a restore
 * dialog, and every other code clears the purchase and offers to report the problem. The product
 * must be present in the view model's cached product items; otherwise only the loading indicator
 * is hidden.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.widget.Toast
import de.selvivo.android.R
import y8.ProductItem

internal class AttachObserverListener4(
    private val fragment: SubscriptionFragment
) : (String?) -> Unit {

    override fun invoke(productId: String?) {
        fragment.setLoadingVisible(false)
        val productItem = fragment.billingViewViewModel().productsState.productItemsLiveData
            .value?.firstOrNull { productItem ->
                productItem.productId == productId
            }

        productItem?.let {
            val productItemId = it.productId

            // The stored error code decides which dialog is shown
            when (fragment.sharedPreferences().errorCode) {

                999 -> {
                    // This branch does not call clearPurchase. Because of setCancelable(false),
                    // the user must pick Cancel or the restore button, and the restore button
                    // receives the product id.
                    Toast.makeText(fragment.context, R.string.selvivo_lowMemory, Toast.LENGTH_LONG).show()
                    AlertDialog.Builder(fragment.context)
                        .setTitle(R.string.alert_title)
                        .setMessage(R.string.alert_msg)
                        .setNegativeButton(R.string.button_Cancel, DialogDismissTypeListener(0))
                        .setCancelable(false)
                        .setPositiveButton(R.string.button_restore_ok, PresenterStringClickListener(fragment, productItemId))
                        .show()

                }

                500, 504 -> {
                    val count = fragment.sharedPreferences().retryCount
                    // The purchase is cleared only on the first attempt. For example, count 0
                    // clears it and offers a retry, counts 1 and 2 only offer a retry, and count 3
                    // or more clears it again and switches to the report dialog.
                    if (count == 0) {
                        fragment.billingViewViewModel().purchaseState.clearPurchase(productItemId)
                    }

                    if (count < 3) {
                        // The current count and the product id go to
                        // PresenterStringIntClickListener. retryCount itself is not changed here.
                        AlertDialog.Builder(fragment.context).setTitle(R.string.alert_title).setMessage(R.string.alert_restore_msg)
                            .setCancelable(false)
                            .setPositiveButton(R.string.button_restore_ok, PresenterStringIntClickListener(fragment, count, productItemId))
                            .show()
                    } else {
                        fragment.billingViewViewModel().purchaseState.clearPurchase(productItemId)

                        AlertDialog.Builder(fragment.context).setTitle(R.string.alert_title_err).setMessage(R.string.alert_msg_err)
                            .setNegativeButton(R.string.button_Cancel, PrimaryDismissListener())
                            .setCancelable(false)
                            .setPositiveButton(R.string.button_reportStore, ReportBugClickListener(fragment))
                            .show()
                    }
                }

                401 -> {
                    fragment.billingViewViewModel().purchaseState.clearPurchase(productItemId)
                    fragment.moduleMediator.handleUnauthorized()
                }

                else -> {
                    fragment.billingViewViewModel().purchaseState.clearPurchase(productItemId)
                    val errorDialog = AlertDialog.Builder(fragment.context).setTitle(R.string.alert_title_err)
                            .setMessage(R.string.alert_msg_err)
                            .setNegativeButton(R.string.button_Cancel, CancelDismissListener())
                            .setCancelable(false)
                            .setPositiveButton(R.string.button_reportStore, ReportBugDialogListener(fragment))
                    errorDialog.show()
                }
            }
        }
    }
}
