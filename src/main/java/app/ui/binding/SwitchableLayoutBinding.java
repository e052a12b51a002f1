/*
 * Holds a ConstraintLayout root, a RecyclerView, two TextLayoutBinding sections and an int
 * variant. inflate builds variant 0 from the search fragment layout. Its constructor is public,
 * and its children are found with findViewById with no null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Set by the constructor. getRoot returns rootView for every value.
     */
    public final int variant;

    public final RecyclerView container;

    public final TextLayoutBinding payload;

    public final TextLayoutBinding extra;

    public SwitchableLayoutBinding(ConstraintLayout constraintLayout, RecyclerView viewGroup, TextLayoutBinding payload, TextLayoutBinding extra, int variant) {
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
        switch (variant) {
            default:
                return rootView;
        }
    }

    /** Variant 0 from fragment_search: the result list, the no-results text and the start text. */
    public static SwitchableLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false. Attaching is done by hand below when requested, so
        // passing true needs a non-null parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById also searches the root itself, and its results go straight to the
        // constructor and to TextLayoutBinding.bind.
        return new SwitchableLayoutBinding(root, root.findViewById(R.id.search_results_list),
                TextLayoutBinding.bind(root.findViewById(R.id.search_results_payload)),
                TextLayoutBinding.bind(root.findViewById(R.id.search_results_extra)), 0);
    }
}
