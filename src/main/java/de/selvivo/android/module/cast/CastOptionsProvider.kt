/*
 * Supplies the Cast framework's options, pointing it at the default media receiver app and
 * registering no extra session providers.
 */
package de.selvivo.android.module.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val builder = CastOptions.Builder()
        builder.setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        return builder.build()
    }

    /**
     * Always null, so only the default Cast session provider is used.
     */
    override fun getAdditionalSessionProviders(context: Context): Nothing? =
        null
}
