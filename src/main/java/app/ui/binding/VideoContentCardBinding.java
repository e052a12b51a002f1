/*
 * Binds an already-inflated card that holds one RecyclerView, giving typed access to the list and
 * to the CardView root.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class VideoContentCardBinding implements ViewBinding {
    public final RecyclerView list;
    private final CardView rootView;

    private VideoContentCardBinding(CardView cardView, RecyclerView recyclerView) {
        this.rootView = cardView;
        this.list = recyclerView;
    }

    /**
     * view must be the CardView root. A missing list throws NullPointerException naming id
     * R.id.recycler_view.
     */
    public static VideoContentCardBinding bind(View view) {
        // findChildViewById searches only below view, so the RecyclerView must be a descendant of
        // the card, not the card itself.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new VideoContentCardBinding((CardView) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    @Override
    public final View getRoot() {
        // Returns the CardView that bind was given, typed only as View.
        return this.rootView;
    }
}
