/*
 * Inflates the tab_host layout, whose root must be a TabHost, under a parent without attaching it.
 * inflate checks three included layouts, a pager, the tab content frame, the tab strip and a
 * toolbar, in that order. Of the included bindings, only the CollapsingHeaderBinding is kept. The
 * root is stored twice, as rootView and as tabHost, and getRoot and getTabHost both return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

public final class TabHostBinding implements ViewBinding {
    public final ViewPager pager;
    private final TabHost rootView;
    /**
     * Same object as rootView, because the root is cast once and passed for both parameters.
     */
    public final TabHost tabHost;
    public final TabWidget tabWidget;
    public final Toolbar toolbar;
    public final CollapsingHeaderBinding header;

    private TabHostBinding(TabHost rootView, CollapsingHeaderBinding header, ViewPager pager, TabHost tabHost, TabWidget tabWidget, Toolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.pager = pager;
        this.tabHost = tabHost;
        this.tabWidget = tabWidget;
        this.toolbar = toolbar;
    }

    public static TabHostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.tab_host, viewGroup, false);
        int i = R.id.header_view;
        View barView = ViewBindings.findChildViewById(root, R.id.header_view);
        if (barView != null) {
            // Bound only to verify the included layout; the result is not kept.
            IncludedBarBinding.bind(barView);
            i = R.id.collapsing_screen_header;
            View headerView = ViewBindings.findChildViewById(root, R.id.collapsing_screen_header);
            if (headerView != null) {
                // Any exception from CollapsingHeaderBinding.bind, such as a missing header text
                // view, ends inflate before i is used.
                CollapsingHeaderBinding header = CollapsingHeaderBinding.bind(headerView);
                i = R.id.tab_host_view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.tab_host_view_pager);
                if (viewPager != null) {
                    i = R.id.footer_view;
                    View includedView = ViewBindings.findChildViewById(root, R.id.footer_view);
                    if (includedView != null) {
                        // The footer's HeaderBinding is discarded as well, so callers reach its
                        // views only through the root.
                        HeaderBinding.bind(includedView);
                        // TabHost.setup() finds its tab strip and content frame by these platform
                        // ids, so the layout must use them rather than app ids.
                        i = android.R.id.tabcontent;
                        if ((FrameLayout) ViewBindings.findChildViewById(root, android.R.id.tabcontent) != null) {
                            // The cast comes after the tabcontent check, so a root of another type
                            // throws ClassCastException only once the earlier children have been
                            // found.
                            TabHost tabHost = (TabHost) root;
                            i = android.R.id.tabs;
                            TabWidget tabWidget = (TabWidget) ViewBindings.findChildViewById(root, android.R.id.tabs);
                            if (tabWidget != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    return new TabHostBinding(tabHost, header, viewPager, tabHost, tabWidget, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final TabHost getTabHost() {
        // Returns rootView, the same object as the public tabHost field.
        return this.rootView;
    }
}
