/*
 * Inflates the expandable_list layout and binds its ExpandableListView and a status TextView to
 * public fields. inflate checks elv and then tv_status, and throws a NullPointerException naming
 * the first one that is missing. When both are found it wraps the root, cast to RelativeLayout,
 * together with the two views.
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

public final class ExpandableListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView expandableListView;

    /**
     * The constructor parameter that fills this field is named tvMessage but receives the view
     * found under tv_status.
     */
    @NonNull
    public final TextView textView;

    private ExpandableListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ExpandableListView elv,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.expandableListView = elv;
        this.textView = tvMessage;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the ViewBinding contract.
     */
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
    public static ExpandableListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so the caller must add getRoot to a container; parent only
        // supplies layout parameters.
        var view = inflater.inflate(R.layout.expandable_list, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.elv;
        ExpandableListView elv = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.elv);
        if (elv != null) {
            missingId = R.id.tv_status;
            // The field textView comes from R.id.tv_status, so a missing view is reported as
            // tv_status, not tv_message.
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
            if (tvMessage != null) {
                // The cast assumes the layout root is a RelativeLayout and throws
                // ClassCastException otherwise.
                return new ExpandableListBinding((RelativeLayout) view, elv, tvMessage);
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
