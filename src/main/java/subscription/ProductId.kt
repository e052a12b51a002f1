/*
 * Holds a mutable product id together with a privately created PaymentUserData.
 */
package subscription

import de.selvivo.android.model.PaymentUserData

class ProductId(
    var productId: String,
) {
    private val userData = PaymentUserData()
}
