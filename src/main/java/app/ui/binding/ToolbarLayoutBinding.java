package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for a layout with a toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Takes no parent, so the root's layout_ attributes produce no LayoutParams. Whoever adds the
     * view must supply them.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558434, null, false);

        // This frame must exist for inflation to succeed, but the binding does not keep it.
        int contentId = 2131362335;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, contentId);
        if (content == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(contentId)));
        }

        int toolbarId = 2131363480;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(toolbarId)));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ToolbarLayoutBinding((LinearLayout) rootView, toolbar);
    }

    /**
     * The same layout for a fragment; the parent is not attached to.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater);
    }
}
