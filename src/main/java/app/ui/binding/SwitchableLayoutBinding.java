package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final int variant;

    public final ViewGroup container;

    public final Object payload;

    public final Object extra;

    /**
     * Unlike the other bindings, this one is built directly with no lookups, so nothing here
     * checks the arguments.
     */
    public SwitchableLayoutBinding(ConstraintLayout constraintLayout, ViewGroup viewGroup, Object payload, Object extra, int variant) {
        this.variant = variant;
        this.rootView = constraintLayout;
        this.container = viewGroup;
        this.payload = payload;
        this.extra = extra;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        // Every variant value falls to default, so the root layout is always returned.
        switch (variant) {
            default:
                return rootView;
        }
    }
}
