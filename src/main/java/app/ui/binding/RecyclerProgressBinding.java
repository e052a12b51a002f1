/*
 * Inflates a RelativeLayout-rooted layout holding a RecyclerView and a ProgressBar, and binds
 * both. inflate, the only way to build an instance, looks them up in that order. The first one
 * missing has its id stored and reported through a single NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;

    private RecyclerProgressBinding(RelativeLayout rootView, RecyclerView recyclerView, ProgressBar progress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static RecyclerProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycler_progress, parent, false);
        int id;
        // Checked first, so if both views are absent the message names the recycler view.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_progress_recycler_view);
        if (recyclerView == null) {
            id = R.id.recycler_progress_recycler_view;
        } else {
            // The progress field is read from the view with id footer_view.
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.footer_view);
            if (progress == null) {
                id = R.id.footer_view;
            } else {
                // Both lookups succeeded; the root is cast to RelativeLayout here.
                return new RecyclerProgressBinding((RelativeLayout) root, recyclerView, progress);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
