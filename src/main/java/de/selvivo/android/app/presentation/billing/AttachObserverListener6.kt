/*
 * Turns a billing exception into an error dialog on the subscription screen. Each known exception
 * type picks a title and message from string resources, wrapped in
 * SubscriptionFragment.ErrorMessage. Cancellation, a closed client and a lost Play connection map
 * to null and show nothing, and any other exception gets a generic pair. The loading indicator is
 * always hidden first, but the rest runs only while fragment.selectedProductId is not empty;
 * PlanSelectionListener sets that field when a plan is tapped.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.util.Log
import de.selvivo.android.R
import de.selvivo.billing.billing_lib.exceptions.BillingUnavailable
import de.selvivo.billing.billing_lib.exceptions.ClientClosed
import de.selvivo.billing.billing_lib.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.billing_lib.exceptions.FeatureNotSupported
import de.selvivo.billing.billing_lib.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.billing_lib.exceptions.UserCancelled

internal class AttachObserverListener6(
    private val fragment: SubscriptionFragment
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        fragment.setLoadingVisible(false)
        if (fragment.selectedProductId != "") {
            Log.d("BillingLifecycle", "Result: $exception")
            // A null result means the error is logged but no dialog appears. Every non-null result
            // becomes one dialog with only an OK button.
            val message = when (exception) {
                is BillingUnavailable -> {
                    val title = fragment.getString(R.string.payment_billing_unavailable)
                    val message = fragment.getString(2132018054)
                    SubscriptionFragment.ErrorMessage(title, message)
                }

                is FeatureNotSupported -> {
                    val title = fragment.getString(R.string.payment_item_unavailable)
                    val message = fragment.getString(2132018057)
                    SubscriptionFragment.ErrorMessage(title, message)
                }

                is InAppItemAlreadyOwned -> {
                    val title = fragment.getString(2132017737)
                    val message = fragment.getString(2132018058)
                    SubscriptionFragment.ErrorMessage(title, message)
                }

                is UserCancelled,
                is ClientClosed,
                is DisconnectedFromGooglePlay -> null

                else -> {
                    // Reached for any Exception not matched by the earlier is-checks.
                    val title = fragment.getString(2132018283)
                    val message = fragment.getString(2132018055)
                    SubscriptionFragment.ErrorMessage(title, message)
                }
            }

            message?.let {
                // Display user message
                AlertDialog.Builder(fragment.context)
                    .setTitle(it.title)
                    .setMessage(it.content)
                    .setPositiveButton(R.string.button_ok, EmptyClickListener()).show()
            }
        }
    }
}
