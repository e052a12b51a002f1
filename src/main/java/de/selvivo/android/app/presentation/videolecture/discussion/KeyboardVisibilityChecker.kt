package de.selvivo.android.app.presentation.videolecture.discussion

import android.graphics.Rect
import android.view.View
import app.ui.binding.SearchListBinding

// Shows the container while the soft keyboard is open and detaches the listener once the observer is gone.
class KeyboardVisibilityChecker (val binding: SearchListBinding, val listener: LayoutReadyListener) : Runnable {
    override fun run() {
        binding.root.run {
            // A dead observer cannot be used any more, so the listener is removed from the current observer if it is live.
            val alive : Boolean = viewTreeObserver?.isAlive == true
            if(alive) {
                val rect = Rect()
                getWindowVisibleDisplayFrame(rect)
                // A gap over 200 px counts as an open keyboard. With a 2000 px root and a frame
                // bottom of 1200, the 800 px gap shows the container.
                binding.container.visibility = if (rootView.height - rect.bottom > 200) View.VISIBLE else View.GONE
            }
            else viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)

        }
    }
}
