package auth

import app.ui.insets.createPaymentToken

/**
 * The client token that requests on behalf of the signed-in user carry.
 */
object TokenHelper {
    /** The same token as the payment requests': see [createPaymentToken]. */
    @JvmStatic
    fun createToken(): String? = createPaymentToken()
}
