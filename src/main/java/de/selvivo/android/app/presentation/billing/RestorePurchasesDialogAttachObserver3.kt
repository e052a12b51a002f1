/*
 * After a purchase has been verified, this asks the billing observer for that product's details.
 * It then watches the details through RestorePurchasesDialogPurchaseObserver.
 */
package de.selvivo.android.app.presentation.billing

import androidx.lifecycle.Observer
import subscription.ProductId

/**
 * Loads the product details of a verified purchase and observes them.
 */
class RestorePurchasesDialogAttachObserver3(private val dialog: RestorePurchasesFragment)
    : (ProductId) -> Unit {
    override operator fun invoke(transactionReceipt: ProductId) {
        dialog.setLoadingVisibility(false)
        // queryProductDetails takes a list, so the single product id is wrapped in one.
        val skuList = arrayListOf(transactionReceipt.productId)
        dialog.billingViewModel.billingClientLifecycleObserver.queryProductDetails(skuList, false)
        // The observer is bound to the fragment's view lifecycle, so LiveData removes it when that
        // view is destroyed.
        dialog.billingViewModel.billingClientLifecycleObserver.productDetails
            .observe(dialog.viewLifecycleOwner, Observer(
                RestorePurchasesDialogPurchaseObserver(dialog, transactionReceipt)
            ))
    }
}
