/*
 * Inflates expandable_list_header, checks that four child views exist, and keeps only the
 * ExpandableListView. Lookups run in the order description, header, elv, in_panel. The first null
 * result ends in a NullPointerException naming that ID. The description and header TextViews are
 * required but are not stored in any field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ExpandableListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child that is kept; description, header and the included panel can be reached only
     * by searching from getRoot.
     */
    @NonNull
    public final ExpandableListView expandableListView;

    private ExpandableListHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ExpandableListView elv
    ) {
        this.rootView = rootView;
        this.expandableListView = elv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ExpandableListHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the root.
        var view = inflater.inflate(R.layout.expandable_list_header, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.description;
        // A layout without description fails here even though no field holds that view.
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.header;
            // header is checked the same way and then dropped; the field named expandableListView
            // comes from elv, not from this view.
            TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                missingId = R.id.elv;
                ExpandableListView elv = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.elv);
                if (elv != null) {
                    missingId = R.id.in_panel;
                    // Looked up as a plain View because it is the root of an included layout,
                    // which is handed to IncludedBarBinding.bind.
                    View in_panel = ViewBindings.findChildViewById(view, R.id.in_panel);
                    if (in_panel != null) {
                        // The included bar is bound for validation only and not kept.
                        IncludedBarBinding.bind(in_panel);
                        // The cast assumes a RelativeLayout root and throws ClassCastException
                        // otherwise.
                        return new ExpandableListHeaderBinding((RelativeLayout) view, elv);
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
