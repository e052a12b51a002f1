/*
 * Inflates the dashboard layout into a RelativeLayout root and exposes two text views, two lists
 * and two included sub-layouts. inflate checks eight ids in a fixed order. The containers linear1
 * and linear2 must exist but are not kept. The header and footer views are turned into their own
 * bindings through IncludedBarBinding.bind and HeaderBinding2.bind before the outer binding is
 * built. Any missing id aborts with a NullPointerException naming that id, so a partly built
 * binding is never returned. getRoot and getRootLayout return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class DashboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Nested binding created during inflate from the view with id header_view, not by the caller.
     */
    @NonNull
    public final IncludedBarBinding headerPanel;

    /**
     * Nested binding created during inflate from the view with id footer_view.
     */
    @NonNull
    public final HeaderBinding2 footerPanel;

    private DashboardBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull RecyclerView firstList,
                             @NonNull RecyclerView secondList,
                             @NonNull IncludedBarBinding headerPanel,
                             @NonNull HeaderBinding2 footerPanel) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent) {
        // attachToRoot is false, so a non-null parent only provides layout params and the caller
        // attaches the returned root.
        View root = inflater.inflate(R.layout.dashboard, parent, false);
        int titleId = R.id.dashboard_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, titleId);
        if (titleText != null) {
            titleId = R.id.dashboard_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, titleId);
            if (subtitleText != null) {
                // linear1 and linear2 are only checked for presence. Their absence fails inflation
                // even though no field holds them.
                titleId = R.id.linear1;
                LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(root, titleId);
                if (linear1 != null) {
                    titleId = R.id.linear2;
                    FrameLayout linear2 = (FrameLayout) ViewBindings.findChildViewById(root, titleId);
                    if (linear2 != null) {
                        titleId = R.id.first_list;
                        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, titleId);
                        if (firstList != null) {
                            titleId = R.id.second_list;
                            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, titleId);
                            if (secondList != null) {
                                titleId = R.id.header_view;
                                View headerView = ViewBindings.findChildViewById(root, titleId);
                                if (headerView != null) {
                                    // The header binding is built as soon as its view is found. If
                                    // that bind call throws, the footer lookup is never reached.
                                    IncludedBarBinding headerPanel = IncludedBarBinding.bind(headerView);
                                    titleId = R.id.footer_view;
                                    View footerView = ViewBindings.findChildViewById(root, titleId);
                                    if (footerView != null) {
                                        HeaderBinding2 footerPanel = HeaderBinding2.bind(footerView);
                                        // The cast requires the layout's top element to be a
                                        // RelativeLayout; any other class throws
                                        // ClassCastException here.
                                        return new DashboardBinding((RelativeLayout) root, titleText, subtitleText, firstList, secondList, headerPanel, footerPanel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without second_list leaves titleId at R.id.second_list, so the message
        // names second_list rather than the title id the variable started with.
        String missingId = root.getResources().getResourceName(titleId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Same object as getRoot, typed as RelativeLayout so callers need no cast.
        return rootLayout;
    }
}
