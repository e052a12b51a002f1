/*
 * Inflates recycler_header and binds a RecyclerView, an included bar as a nested binding, and a
 * status TextView. Lookups run in the order header_list, in_panel, tv_status. The first one that
 * is missing ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with ID header_list.
     */
    @NonNull
    public final RecyclerView header;

    /**
     * A nested binding built by IncludedBarBinding.bind from the view with ID in_panel.
     */
    @NonNull
    public final IncludedBarBinding inPanel;

    /**
     * Filled from the view with ID tv_status.
     */
    @NonNull
    public final TextView tvMessage;

    private RecyclerHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RecyclerView header,
            @NonNull IncludedBarBinding inPanel,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.header = header;
        this.inPanel = inPanel;
        this.tvMessage = tvMessage;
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
    public static RecyclerHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        var view = inflater.inflate(R.layout.recycler_header, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.header_list;
        RecyclerView header = (RecyclerView) ViewBindings.findChildViewById(view, R.id.header_list);
        if (header != null) {
            missingId = R.id.in_panel;
            View in_panel = ViewBindings.findChildViewById(view, R.id.in_panel);
            if (in_panel != null) {
                IncludedBarBinding inPanel = IncludedBarBinding.bind(in_panel);
                // Unlike the earlier steps, missingId is not advanced before this lookup; the
                // assignment after the if statement handles that case.
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                if (tvMessage != null) {
                    // The cast assumes a RelativeLayout root and throws ClassCastException
                    // otherwise.
                    return new RecyclerHeaderBinding((RelativeLayout) view, header, inPanel, tvMessage);
                }
                // Runs only when tv_status was not found; without it the message would name
                // in_panel, which was found.
                missingId = R.id.tv_status;
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
