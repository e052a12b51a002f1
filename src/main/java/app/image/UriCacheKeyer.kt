/*
 * Builds image cache keys from URIs, adding the night-mode bits to Android resource URIs so day
 * and night variants stay separate.
 */
package app.image

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

internal class UriCacheKeyer : coil.key.Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == android.content.ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            "$data-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Any other scheme keys on its plain string form.
            data.toString()
        }
    }
}
