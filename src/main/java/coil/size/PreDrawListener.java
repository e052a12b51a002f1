/*
 * Waits for a view to become measurable. On each pre-draw pass it asks ViewSizeResolver for a
 * size; once one exists, it detaches itself and passes the size to the stored continuation through
 * resumeWith.
 */
package coil.size;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Result;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.l_2;

public final class PreDrawListener
implements ViewTreeObserver.OnPreDrawListener {
    final k_2<Size> continuation;
    final ViewSizeResolver<View> resolver;
    /**
     * Guards against a second resumeWith if another pre-draw pass arrives before the removal takes
     * effect.
     */
    private boolean resumed;
    final ViewTreeObserver observer;

    PreDrawListener(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, l_2 cancellableContinuation) {
        this.resolver = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    public final boolean onPreDraw() {
        ViewSizeResolver<View> viewSizeResolver = this.resolver;
        Size size = ViewSizeResolver.computeSizeNow(viewSizeResolver);
        if (size != null) {
            ViewSizeResolver.removePreDrawListener(viewSizeResolver, this.observer, this);
            if (!this.resumed) {
                this.resumed = true;
                k_2<Size> continuation = this.continuation;
                continuation.resumeWith(Result.constructor_impl(size));
            }
        }
        // Returning true lets the frame draw whether or not a size was found.
        return true;
    }
}
