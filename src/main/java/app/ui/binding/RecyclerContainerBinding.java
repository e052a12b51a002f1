/*
 * Wraps an already inflated RelativeLayout and exposes the single RecyclerView found beneath it.
 * bind fails with a NullPointerException naming recycler_view when that child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(RelativeLayout relativeLayout, RecyclerView recyclerView2) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView2;
    }

    /**
     * Binds an existing view rather than inflating one.
     */
    public static RecyclerContainerBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            // The cast to RelativeLayout follows the child check, so a wrong root type surfaces as
            // ClassCastException.
            return new RecyclerContainerBinding((RelativeLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
