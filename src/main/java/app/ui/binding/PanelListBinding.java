/*
 * Wraps the panel_list layout, which inflate builds on a RelativeLayout root with a list and
 * header and footer sub-bindings. The public constructor also accepts any ViewGroup root plus a
 * variant number that decides which class getRoot casts the root to: 0 means RelativeLayout and
 * every other value means LinearLayout. inflate always passes variant 0. It stores
 * LinearRootBinding and LoadingBinding instances in the Object-typed headerPanel and footerPanel
 * fields, so callers cast them back. A missing id ends inflation with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class PanelListBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    /**
     * Declared as a ViewGroup. inflate stores the RecyclerView with id recycler_view here.
     */
    @NonNull
    public final ViewGroup recyclerView;

    /**
     * Holds a LinearRootBinding when the instance comes from inflate; its declared type is Object,
     * so callers cast it.
     */
    @NonNull
    public final Object headerPanel;

    /**
     * Holds a LoadingBinding when the instance comes from inflate; its declared type is Object, so
     * callers cast it.
     */
    @NonNull
    public final Object footerPanel;

    public PanelListBinding(@NonNull ViewGroup rootView,
                            @NonNull View linear,
                            @NonNull ViewGroup rv,
                            @NonNull Object panel,
                            @NonNull Object header,
                            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.linear = linear;
        this.recyclerView = rv;
        this.headerPanel = panel;
        this.footerPanel = header;
    }

    /**
     * Chooses the cast in getRoot. Only the value 0 is singled out.
     */
    public final int variant;

    /**
     * Holds the LinearLayout with id linear1 when the instance comes from inflate.
     */
    @NonNull
    public final View linear;

    @NonNull
    @Override
    public View getRoot() {
        // For an instance built with the constructor, the root must match the variant. Variant 0
        // with a non-RelativeLayout root, or any other variant with a non-LinearLayout root,
        // throws ClassCastException here.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    @NonNull
    public static PanelListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.panel_list, parent, false);
        int linearId = R.id.linear1;
        LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(root, linearId);
        if (linear1 != null) {
            linearId = R.id.linear2;
            // linear2 must be present, but it is not stored anywhere.
            FrameLayout linear2 = (FrameLayout) ViewBindings.findChildViewById(root, linearId);
            if (linear2 != null) {
                linearId = R.id.recycler_view;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, linearId);
                if (rv != null) {
                    linearId = R.id.header_view;
                    View headerView = ViewBindings.findChildViewById(root, linearId);
                    if (headerView != null) {
                        LinearRootBinding headerPanel = LinearRootBinding.bind(headerView);
                        linearId = R.id.footer_view;
                        View footerView = ViewBindings.findChildViewById(root, linearId);
                        if (footerView != null) {
                            LoadingBinding footerPanel = LoadingBinding.bind(footerView);
                            // The RelativeLayout cast and variant 0 go together, so getRoot's
                            // case-0 cast holds for every instance made here.
                            return new PanelListBinding((RelativeLayout) root, linear1, rv, headerPanel, footerPanel, 0);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(linearId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getLinear() {
        // Succeeds only when rootView is a LinearLayout, as for non-zero variants built through
        // the constructor. Roots built by inflate are RelativeLayouts.
        return (LinearLayout) rootView;
    }

    @NonNull
    public RelativeLayout getRelativeLayout() {
        // Succeeds for roots built by inflate, and for variant-0 roots passed to the constructor.
        return (RelativeLayout) rootView;
    }
}
