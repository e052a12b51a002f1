/*
 * Inflates search_list and exposes its RelativeLayout root, a close icon, a search field, a
 * container layout and the RecyclerView. inflate looks up the four children in order and throws at
 * the first one that is absent. It casts the root only after all lookups succeed. The root is
 * stored twice, as rootView and as screenLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the searchable list screen layout.
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as the root, so getRoot, getRootLayout and this field all reach one view.
     */
    @NonNull
    public final RelativeLayout screenLayout;

    /**
     * Private, so instances come only from inflate after all four children were found.
     */
    private SearchListBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView closeIcon,
        @NonNull EditText searchEdit,
        @NonNull RelativeLayout container,
        @NonNull RecyclerView recyclerView,
        @NonNull RelativeLayout screenLayout) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.searchEdit = searchEdit;
        this.container = container;
        this.recyclerView = recyclerView;
        this.screenLayout = screenLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // A non-null parent only supplies LayoutParams; the new root is not attached to it.
        View rootView = inflater.inflate(R.layout.search_list, parent, false);

        int closeId = R.id.close_icon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, closeId);
        if (closeIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(closeId)));
        }

        int searchId = R.id.search_edit;
        EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, searchId);
        if (searchEdit == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(searchId)));
        }

        // findChildViewById searches below the root, so search_list_container is a separate
        // RelativeLayout child, not the root.
        int containerId = R.id.search_list_container;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, containerId);
        if (container == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(containerId)));
        }

        int listId = R.id.search_list_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
        if (recyclerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(listId)));
        }

        // Casting this late means a root of the wrong type surfaces only after every child lookup
        // has passed.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        return new SearchListBinding(rootLayout, closeIcon, searchEdit, container, recyclerView, rootLayout);
    }
}
