/*
 * Inflates rv_include and binds a RecyclerView plus an included bar as a nested binding. inflate
 * takes no parent and always inflates with a null root. It checks rv and then in_panel, and throws
 * a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class RecyclerIncludeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding built by IncludedBarBinding.bind from the view with ID in_panel.
     */
    @NonNull
    public final IncludedBarBinding includedPanel;

    private RecyclerIncludeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RecyclerView rv,
            @NonNull IncludedBarBinding inPanel
    ) {
        this.rootView = rootView;
        this.recyclerView = rv;
        this.includedPanel = inPanel;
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
    public static RecyclerIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout parameters,
        // so the caller must supply parameters when adding getRoot to a container or accept the
        // container's defaults.
        var root = inflater.inflate(R.layout.rv_include, null, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.rv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv);
        if (rv != null) {
            missingId = R.id.in_panel;
            View in_panel = ViewBindings.findChildViewById(root, R.id.in_panel);
            if (in_panel != null) {
                IncludedBarBinding inPanel = IncludedBarBinding.bind(in_panel);
                // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
                return new RecyclerIncludeBinding((RelativeLayout) root, rv, inPanel);
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId))
        );
    }
}
