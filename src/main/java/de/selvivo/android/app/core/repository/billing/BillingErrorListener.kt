/*
 * Hands a failed Volley request to a failure callback: kind 0 logs the error and passes its text,
 * while any other kind passes the VolleyError object itself and prints its stack trace.
 */
package de.selvivo.android.app.core.repository.billing

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

class BillingErrorListener(
    val kind: Int,
    val failureHandler: (Any) -> Unit
) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        when(kind) {
            0 -> {
                Log.d("BillingRepository", "Error while getting subscription plans : $error")
                failureHandler(error.toString())
            }
            else -> {
                failureHandler(error)
                error.printStackTrace()
            }
        }
    }

}
