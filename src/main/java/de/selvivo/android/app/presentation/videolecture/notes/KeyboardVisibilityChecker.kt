/*
 * Runs as a task that shows the notes fragment's toolbar while the soft keyboard is up and hides
 * it otherwise. It judges the keyboard by how far the window's visible frame ends above the bottom
 * of the root view.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

class KeyboardVisibilityChecker (root: RelativeLayout, fragment: NotesFragment, NOTES_LAYOUT_LISTENER: NotesLayoutListener):Runnable {

    val root:RelativeLayout

    val fragment:NotesFragment

    val layoutListener:NotesLayoutListener

    init {
        this.root = root

        this.fragment = fragment

        layoutListener = NOTES_LAYOUT_LISTENER
    }

    override fun run(){

        if (root.viewTreeObserver?.isAlive == true) {
            val rectangle:Rect = Rect ()
            root.getWindowVisibleDisplayFrame (rectangle)

            // Taken as the keyboard height; e.g. a root view 2000 px tall with a visible bottom of
            // 1200 gives 800, read as open.
            val keypadHeight:Int? = root.rootView?.let { it.height - rectangle.bottom }

            if (keypadHeight != null) {
                // A gap of 200 px or less counts as closed.
                if (keypadHeight > 200) {
                    Log.d("NOTES KEYBOARD", "OPEN")
                    fragment.getBinding().toolbar.visibility= View.VISIBLE
                }
                else {
                    Log.d("NOTES KEYBOARD", "CLOSE")
                    fragment.getBinding().toolbar.visibility= View.GONE
                }
            }
        }
        else {

            Log.d("NOTES KEYBOARD", "REMOVE")
            // A dead observer runs no further checks, so the listener is removed where the observer still allows it.
            root.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener (layoutListener)
        }
    }

}
