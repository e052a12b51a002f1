/*
 * Binds an existing ShimmerFrameLayout after checking three placeholder children beneath it. The
 * frame itself is stored twice, as the root and as shimmerView.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    public final ShimmerFrameLayout shimmerView;

    private ShimmerPlaceholderBinding(ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootView = shimmerFrameLayout;
        this.shimmerView = shimmerFrameLayout2;
    }

    public static ShimmerPlaceholderBinding bind(View view) {
        // The cast comes before any child check, so a non-shimmer view fails with
        // ClassCastException rather than the missing-ID message.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
        int i = R.id.shimmer_placeholder_view;
        if (ViewBindings.findChildViewById(view, R.id.shimmer_placeholder_view) != null) {
            i = R.id.shimmer_placeholder_view_2;
            if (ViewBindings.findChildViewById(view, R.id.shimmer_placeholder_view_2) != null) {
                i = R.id.shimmer_placeholder_view_3;
                if (ViewBindings.findChildViewById(view, R.id.shimmer_placeholder_view_3) != null) {
                    // Both fields receive the same object, and the placeholder children are not
                    // kept.
                    return new ShimmerPlaceholderBinding(shimmerFrameLayout, shimmerFrameLayout);
                }
            }
        }
        // For example, if the first two placeholders exist but the third does not, i names
        // shimmer_placeholder_view_3.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ShimmerFrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
