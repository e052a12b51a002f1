package startup

import android.content.Context

/**
 * Called last in SelvivoApplication.onCreate. Every library the start path uses (Koin, Adjust,
 * Realm, Lingver, the 3D-anatomy SDK) is initialized by SelvivoApplication itself, and nothing in
 * the tree names another library this must start, so it has no work of its own here.
 */
object LibraryInitializer {

    @JvmStatic
    fun init(context: Context) {
    }
}
