/*
 * Inflates toolbar_layout and exposes its LinearLayout root and Toolbar. The one-argument inflate
 * forwards null to the two-argument one, so both run the same lookups. The linear1 FrameLayout
 * must exist, then the toolbar, and the first absent view ends inflate with a NullPointerException
 * naming its ID.
 */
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

    /**
     * Private, so instances come only from inflate, once both lookups have succeeded.
     */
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

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * The parent is not attached to. With a null parent the root's layout_ attributes produce no
     * LayoutParams, and whoever adds the view must supply them.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.toolbar_layout, parent, false);

        // linear1 is required as a FrameLayout but no field keeps it.
        int contentId = R.id.linear1;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, contentId);
        if (content == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(contentId)));
        }

        int toolbarId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(toolbarId)));
        }

        // The LinearLayout cast throws ClassCastException if the layout's top element is another
        // type.
        return new ToolbarLayoutBinding((LinearLayout) rootView, toolbar);
    }

    /**
     * The same layout without a parent.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Each call still inflates a new view tree; nothing is cached between calls.
        return inflate(inflater, null);
    }
}
