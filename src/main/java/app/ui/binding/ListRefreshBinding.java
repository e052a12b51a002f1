/*
 * Inflates the list refresh layout and checks five views beneath its LinearLayout root. It keeps
 * the RecyclerView and a LinearStateBinding built from the header_view include. The two frame
 * layouts and the SwipeRefreshLayout are checked for presence only. getRoot, getRootLayout and
 * getRootView all return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRefreshBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Bound from list_refresh_recycler_view.
     */
    public final RecyclerView recyclerView;

    /**
     * Built by LinearStateBinding.bind on the view under header_view, only after that view was
     * found non-null.
     */
    public final LinearStateBinding contentState;

    private ListRefreshBinding(LinearLayout linearLayout, RecyclerView recyclerView, LinearStateBinding linearStateBinding) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.contentState = linearStateBinding;
    }

    public static ListRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attach is false, so the caller adds the root to the hierarchy.
        View inflate = layoutInflater.inflate(R.layout.list_refresh, viewGroup, false);
        // i holds the ID under test. For example, if frame_layout2 is found but frame_layout3 is
        // not, the message names frame_layout3.
        int i = R.id.frame_layout2;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_layout2);
        if (frameLayout2 != null) {
            i = R.id.frame_layout3;
            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_layout3);
            if (frameLayout3 != null) {
                i = R.id.list_refresh_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_refresh_recycler_view);
                if (recyclerView != null) {
                    i = R.id.header_view;
                    View find = ViewBindings.findChildViewById(inflate, R.id.header_view);
                    if (find != null) {
                        // Bound before refresh_layout is checked. If that later check fails, this
                        // binding is discarded along with the exception.
                        LinearStateBinding bind = LinearStateBinding.bind(find);
                        i = R.id.refresh_layout;
                        // The SwipeRefreshLayout is required but not stored, so callers reach it
                        // only through the view tree.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh_layout);
                        if (swipeRefreshLayout != null) {
                            // The LinearLayout cast runs last, after all five lookups pass.
                            return new ListRefreshBinding((LinearLayout) inflate, recyclerView, bind);
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID left in i into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /** The root under the name the callers read it by. */
    public LinearLayout getRootView() {
        return rootView;
    }
}
