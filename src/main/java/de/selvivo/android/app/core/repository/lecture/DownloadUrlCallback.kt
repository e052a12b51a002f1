package de.selvivo.android.app.core.repository.lecture

import org.json.JSONObject

/**
 * Callback helper for download URL
 */
internal fun notifyDownloadUrl(completionHandler: (String) -> kotlin.Unit, response: JSONObject) =
    completionHandler(response.getString("url"))
