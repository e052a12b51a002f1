/*
 * Passes every configuration change to the supplied callback and ignores low-memory signals,
 * letting a caller react to locale or other configuration changes.
 */
package com.yariksoffice.lingver

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigurationLocaleCallbacks(private val configurationCallback: (Configuration) -> Unit) :
        ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        configurationCallback(newConfig)
    }

    override fun onLowMemory() {
    }
}
