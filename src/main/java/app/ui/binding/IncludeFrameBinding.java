/*
 * Inflates a FrameLayout-rooted layout containing one included card, and hands that child to
 * LayoutRoundedCardItemBinding.bind so its views are reached through the include field. Only
 * inflate creates an instance. It throws with the resource name of the include's id when the child
 * cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IncludeFrameBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Sub-binding over the included child; this class holds no direct references to the card's
     * inner views.
     */
    public final LayoutRoundedCardItemBinding include;

    private IncludeFrameBinding(FrameLayout rootView, LayoutRoundedCardItemBinding include) {
        this.rootView = rootView;
        this.include = include;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Only the presence of the included child is checked here. Its inner views are bound by
     * LayoutRoundedCardItemBinding.bind.
     */
    public static IncludeFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_frame, parent, false);
        View child = ViewBindings.findChildViewById(root, R.id.include_frame_view);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.include_frame_view));
        }
        LayoutRoundedCardItemBinding include = LayoutRoundedCardItemBinding.bind(child);
        // The root is cast to FrameLayout only after bind succeeds, so a failure inside bind is
        // reported before any cast problem.
        return new IncludeFrameBinding((FrameLayout) root, include);
    }
}
