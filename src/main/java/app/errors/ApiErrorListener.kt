/*
 * Adapts one object to three callback roles: an Rx function that maps campaign content, a bundle
 * restorer that defers to SearchResultsListener, and a Volley error handler that logs failures.
 * The constructor's variant matters only in onErrorResponse, and a static helper logs billing
 * acknowledgement results.
 */
package app.errors

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer2.Bundleable
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import app.data.mapping.CampaignContentMapper
import app.presentation.duedate.RenameListEvent
import de.selvivo.android.service.api.ApiService
import android.os.Bundle
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

class ApiErrorListener(val variant: Int) : Bundleable.Creator<Bundleable>, Function<Any?, Any?>, Response.ErrorListener {
    companion object {
        @JvmStatic
        fun logAcknowledgement(billingResult: BillingResult) {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            Log.d("BillingLifecycle", "acknowledgePurchase: $responseCode $debugMessage")
        }
    }

    override fun apply(value: Any): Any? {
        // Any value that is not a ThickContent fails this cast with ClassCastException before
        // mapping.
        return CampaignContentMapper.map(value as ThickContent)
    }

    override fun fromBundle(
        response_data: Bundle
    ): Bundleable {
        return SearchResultsListener.fromBundle(response_data)

    }

    override fun onErrorResponse(error: VolleyError?) {
        // The variant selects which request's failure is being reported
        when(variant) {
            2 -> {
                Log.e("ApiService", "Error user opt in : $error")
            }
            else -> {
                Log.e("ApiService", "Error while removing spaced repetition question: $error")
                EventBus.getDefault().post(RenameListEvent())
            }
        }

    }

}
