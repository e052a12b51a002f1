package sync

import android.os.Bundle
import app.bridge.BookmarkSaveTransaction
import com.android.volley.Response
import com.google.android.exoplayer2.Bundleable
import com.google.gson.Gson
import de.selvivo.android.model.Bookmark
import org.greenrobot.eventbus.EventBus
import events.BookmarkShownEvent
import io.realm.Realm
import org.json.JSONObject

/**
 * Handles the response for the bookmarks. The bookmark is stored in Realm
 * and an event with it is posted on the EventBus.
 */
class BookmarkListRenameListener : Bundleable.Creator<Bundleable>, Response.Listener<Any> {

    override fun onResponse(response: Any) {
        // Any response that is not a JSONObject throws ClassCastException here.
        val bookmarkObject = response as JSONObject
        val bookmark = Gson().fromJson(bookmarkObject.toString(), Bookmark::class.java)
        // The use block closes the Realm instance. The event is posted only after the transaction
        // call returns.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(BookmarkSaveTransaction(realm, bookmark))
        }
        EventBus.getDefault().post(BookmarkShownEvent(bookmark))
    }

    override fun fromBundle(b: Bundle): Bundleable {
        return com.google.android.exoplayer2.MediaItem.CREATOR.fromBundle(b)
    }
}
