/*
 * Inflates the downloads screen layout and binds its root LinearLayout to the single recycler view
 * inside it. There is no separate bind method, so the lookup and the error for a missing list both
 * live in inflate. getRoot and getRootLayout return the same root, typed as View and as
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the recycler view container layout.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentDownloadsBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates without attaching to parent. A missing list throws a NullPointerException naming
     * its resource.
     */
    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // parent may be null. It is used only for layout params here, and nothing adds the root to
        // it.
        View rootView = inflater.inflate(R.layout.fragment_downloads, parent, false);

        int listId = R.id.recycler_view;
        // The explicit cast makes a child with this id that is not a RecyclerView throw
        // ClassCastException instead of being reported as missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
        if (recyclerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(listId)));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentDownloadsBinding((LinearLayout) rootView, recyclerView);
    }
}
