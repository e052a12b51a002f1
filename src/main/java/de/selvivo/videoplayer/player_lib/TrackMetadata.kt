/*
 * Holds one track's order, titles, media and image URLs, duration and caption URLs. It is
 * Serializable so that a list of tracks can travel as an intent extra, as PlayerService reads
 * under "track_list", and @Keep keeps the class from being removed or renamed by shrinking.
 */
package de.selvivo.videoplayer.player_lib

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class TrackMetadata (
    var order: Int,
    var trackName: String?,
    var trackSubtitle: String?,
    var url: String?,
    var imageUrl: String,
    var duration: Int?,
    var captionUrls: ArrayList<String>?
) : Serializable {
    /**
     * Only imageUrl is quoted in the output; the other fields print bare, and null values print as
     * null.
     */
    override fun toString(): String {
        return "TrackMetadata(order=$order, trackName=$trackName, trackSubtitle=$trackSubtitle, url=$url, imageUrl='$imageUrl', duration=$duration, captionUrls=$captionUrls)"
    }
}
