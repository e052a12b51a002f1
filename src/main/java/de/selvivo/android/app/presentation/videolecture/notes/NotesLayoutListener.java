/*
 * Global-layout callback for the notes view. After each layout pass it returns early once the
 * fragment reports being stopped. Otherwise it posts a KeyboardVisibilityChecker for the layout,
 * the fragment and this listener to run 100 ms later.
 */
package de.selvivo.android.app.presentation.videolecture.notes;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class NotesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final NotesFragment owner;
    final RelativeLayout layout;

    NotesLayoutListener(NotesFragment owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.owner.getStopped()) {
            return;
        }
        new Handler().postDelayed(new KeyboardVisibilityChecker(this.layout, this.owner, this), 100);
    }
}
