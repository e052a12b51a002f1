/*
 * Inflates toolbar_layout3 into a ConstraintLayout root and binds an inner ConstraintLayout, an
 * AppCompat switch and a Toolbar. inflate checks container, toggle and toolbar in that order and
 * throws a NullPointerException naming the first missing id. getRootLayout returns the same root
 * as getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The child with id container, a separate view from the root layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding3(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull SwitchCompat toggle,
                                  @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams, so the caller
        // provides them when attaching.
        View root = inflater.inflate(R.layout.toolbar_layout3, null, false);
        int contentId = R.id.container;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, contentId);
        if (contentLayout != null) {
            contentId = R.id.toggle;
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(root, contentId);
            if (toggle != null) {
                contentId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, contentId);
                if (toolbar != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout; any
                    // other class throws ClassCastException here.
                    return new ToolbarLayoutBinding3((ConstraintLayout) root, contentLayout, toggle, toolbar);
                }
            }
        }
        // Example: if only toolbar is missing, contentId holds R.id.toolbar here and the message
        // names toolbar, not container.
        String missingId = root.getResources().getResourceName(contentId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
