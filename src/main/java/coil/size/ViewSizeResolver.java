/*
 * Derives a Size from a view's layout parameters, measured size and padding. resolveSize returns
 * that size at once when both sides can be resolved. Otherwise it registers a PreDrawListener on
 * the view's tree observer, which retries computeSize before each draw and resumes the caller when
 * it succeeds.
 */
package coil.size;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.l_2;

public interface ViewSizeResolver<T extends View>
extends SizeResolver {
    private Size computeSize() {
        ViewGroup.LayoutParams layoutParams = this.getView().getLayoutParams();
        // A missing LayoutParams counts as -1 (MATCH_PARENT), so the measured width decides.
        int n = layoutParams != null ? layoutParams.width : -1;
        int n2 = this.addsPadding() ? this.getView().getPaddingLeft() + this.getView().getPaddingRight() : 0;
        Dimension dimension = ViewSizeResolver.chooseConstraint(n, this.getView().getWidth(), n2);
        // Height is only examined once width resolves, because a Size needs both sides.
        if (dimension == null) {
            return null;
        }
        layoutParams = this.getView().getLayoutParams();
        n = layoutParams != null ? layoutParams.height : -1;
        n2 = this.addsPadding() ? this.getView().getPaddingTop() + this.getView().getPaddingBottom() : 0;
        Dimension dimension2 = ViewSizeResolver.chooseConstraint(n, this.getView().getHeight(), n2);
        if (dimension2 == null) {
            return null;
        }
        return new Size(dimension, dimension2);
    }

    /**
     * Example: a requested 300 with padding 20 gives Px(280). MATCH_PARENT gives -21, so a
     * measured 500 yields Px(480), while an unmeasured 0 yields null and the caller waits.
     */
    private static Dimension chooseConstraint(int n, int n2, int n3) {
        // -2 is WRAP_CONTENT: the view takes the size of its content, so no limit applies.
        if (n == -2) {
            return Dimension.Undefined.INSTANCE;
        }
        if ((n -= n3) > 0) {
            return new Dimension.Px(n);
        }
        if ((n2 -= n3) > 0) {
            return new Dimension.Px(n2);
        }
        return null;
    }

    static void removePreDrawListener(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        // An observer that is no longer alive throws on any call, so the view's current observer
        // is used instead.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = viewSizeResolver.getView().getViewTreeObserver();
        }
        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
    }

    static Size computeSizeNow(ViewSizeResolver viewSizeResolver) {
        return viewSizeResolver.computeSize();
    }

    @Override
    default public Object resolveSize(kotlin.coroutines.Continuation<? super Size> continuation) {
        Object object = this.computeSize();
        if (object != null) {
            return object;
        }
        // Suspend until the view has been laid out and a size can be measured.
        l_2 cancellable = new l_2<>(1, kotlin.coroutines.intrinsics.a_2.c(continuation));
        cancellable.q();
        ViewTreeObserver viewTreeObserver = this.getView().getViewTreeObserver();
        PreDrawListener preDrawListener = new PreDrawListener(this, viewTreeObserver, cancellable);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        cancellable.s(new ViewSizeResolver$size$3$1((ViewSizeResolver<View>) (ViewSizeResolver) this, viewTreeObserver, preDrawListener));
        object = cancellable.p();
        return object;
    }

    public T getView();

    /**
     * When true, the padding on each axis is subtracted before a dimension is chosen.
     */
    default public boolean addsPadding() {
        return true;
    }
}
