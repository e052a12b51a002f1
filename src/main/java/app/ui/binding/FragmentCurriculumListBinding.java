/*
 * Inflates fragment_curriculum_list and exposes its RelativeLayout root, two nested bindings for
 * the included header and footer, and the RecyclerView. inflate looks up the header container, the
 * footer container, a body text view and the list, in that order. It stops with a
 * NullPointerException at the first one that is absent. Each include is bound through its own
 * binding class before the next lookup runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the screen containing header/footer and recycler content.
 */
public final class FragmentCurriculumListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IncludedBarBinding includedHeader;

    /**
     * Bound with HeaderBinding2 from the view whose ID is footer_view.
     */
    @NonNull
    public final HeaderBinding2 includedFooter;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCurriculumListBinding(@NonNull RelativeLayout rootView,
        @NonNull IncludedBarBinding includedHeader,
        @NonNull HeaderBinding2 includedFooter,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout for callers that need its layout-specific
     * methods.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentCurriculumListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // Each call inflates a new tree; a non-null parent only contributes LayoutParams, and the
        // root is not attached to it.
        View rootView = inflater.inflate(R.layout.fragment_curriculum_list, parent, false);

        int headerId = R.id.header_view;
        View headerView = ViewBindings.findChildViewById(rootView, headerId);
        if (headerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(headerId)));
        }
        IncludedBarBinding includedHeader = IncludedBarBinding.bind(headerView);

        int footerId = R.id.footer_view;
        View footerView = ViewBindings.findChildViewById(rootView, footerId);
        if (footerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(footerId)));
        }
        HeaderBinding2 includedFooter = HeaderBinding2.bind(footerView);

        // body_text_view must exist as a TextView for inflate to succeed, yet no field keeps it.
        int bodyTextId = R.id.body_text_view;
        TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, bodyTextId);
        if (bodyTextView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(bodyTextId)));
        }

        int listId = R.id.list_screen2_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
        if (recyclerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(listId)));
        }

        // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
        // root is not a RelativeLayout.
        return new FragmentCurriculumListBinding((RelativeLayout) rootView,
            includedHeader,
            includedFooter,
            recyclerView);
    }
}
