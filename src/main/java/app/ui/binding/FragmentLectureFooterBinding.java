/*
 * Inflates a layout whose root is itself the only bound view, and exposes it both as the root and
 * as the container field. There are no child lookups, so inflate fails only on a null inflation
 * result or on a root that is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentLectureFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;

    private FragmentLectureFooterBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final LinearLayout getRootLayout() {
        return rootView;
    }

    public static FragmentLectureFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_lecture_footer, parent, false);
        // This message names the argument, not a resource id, unlike the other bindings.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout container = (LinearLayout) root;
        // The same object is passed twice, so container and getRoot return the same view.
        return new FragmentLectureFooterBinding(container, container);
    }
}
