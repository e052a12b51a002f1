/*
 * When a restore fails, hides the loading indicator and shows the dialog's restore error.
 */
package de.selvivo.android.app.presentation.billing

class RestorePurchasesDialogAttachObserver4(private val dialog: RestorePurchasesFragment)
    : (String) -> Unit {
    override operator fun invoke(result: String) {
        dialog.setLoadingVisibility(false)
        dialog.showRestoreError()
    }
}
