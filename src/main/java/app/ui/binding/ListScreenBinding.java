/*
 * Inflates a list screen whose LinearLayout root holds a search bar, a RecyclerView and a text
 * view. It resolves each by id and fails with a NullPointerException naming the first absent one.
 * The search bar child is handed to ItemRowBinding.bind and kept as a nested binding; the other
 * two are kept as typed views. The private constructor takes four values, so inflate is the single
 * entry point.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ItemRowBinding searchBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the view found under R.id.tab_title.
     */
    @NonNull
    public final TextView emptyText;

    private ListScreenBinding(@NonNull LinearLayout root,
                              @NonNull ItemRowBinding searchBar,
                              @NonNull RecyclerView recyclerView,
                              @NonNull TextView emptyText) {
        this.root = root;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated layout, so the final cast applies
        // to it rather than to parent.
        View view = inflater.inflate(R.layout.list_screen, parent, false);

        int id = R.id.search_bar_view;
        View searchBarView = ViewBindings.findChildViewById(view, id);
        if (searchBarView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after the null check; anything ItemRowBinding.bind throws propagates out of
        // inflate.
        ItemRowBinding searchBar = ItemRowBinding.bind(searchBarView);

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tab_title;
        TextView emptyText = ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast after every lookup; a root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout root = (LinearLayout) view;
        return new ListScreenBinding(root, searchBar, recyclerView, emptyText);
    }
}
