/*
 * Inflates a FrameLayout-rooted layout that holds one included card, and wraps that child in its
 * own VideoContentCardBinding. Callers reach the card's views through the include field. inflate
 * is the only way to build an instance, and it throws with the missing id's resource name when the
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ContainerFrameBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Sub-binding for the included child; the card's inner views are reached through it rather
     * than as fields of this class.
     */
    public final VideoContentCardBinding include;

    private ContainerFrameBinding(FrameLayout rootView, VideoContentCardBinding include) {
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
     * Only the included child must exist here, and VideoContentCardBinding.bind binds its own views.
     * The root must be a FrameLayout, or the cast at the end throws.
     */
    public static ContainerFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.container_frame, parent, false);
        View child = ViewBindings.findChildViewById(root, R.id.container_frame_view);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.container_frame_view));
        }
        // If bind throws, the exception propagates and no ContainerFrameBinding is returned.
        VideoContentCardBinding include = VideoContentCardBinding.bind(child);
        return new ContainerFrameBinding((FrameLayout) root, include);
    }
}
