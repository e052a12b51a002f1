/*
 * Inflates a tabbed screen rooted at a RelativeLayout and binds a pager, a frame container, a tab
 * host, its tab widget, a toolbar and an included placeholder. Three more views must be present
 * but are not stored. inflate is the only way to build an instance and walks the lookups in a
 * fixed order. The first null result stores its id, and one NullPointerException then names it.
 * The include is wrapped by OfflinePlaceholderBinding.bind once its child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

public final class TabsScreenBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ViewPager pager;
    public final FrameLayout container;
    /**
     * Sub-binding for the included placeholder; its inner views are reached through it.
     */
    public final OfflinePlaceholderBinding include;
    public final TabHost tabHost;
    public final TabWidget tabWidget;
    public final Toolbar toolbar;

    private TabsScreenBinding(RelativeLayout rootView, ViewPager pager, FrameLayout container, TabHost tabHost, TabWidget tabWidget, Toolbar toolbar, OfflinePlaceholderBinding include) {
        this.rootView = rootView;
        this.pager = pager;
        this.container = container;
        this.tabHost = tabHost;
        this.tabWidget = tabWidget;
        this.toolbar = toolbar;
        this.include = include;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static TabsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root is cast right after inflating, before any lookup, so a layout with a different
        // root type throws ClassCastException before any missing-view check.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.tabs_screen, parent, false);
        int id;
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, R.id.pager);
        if (pager == null) {
            id = R.id.pager;
        } else {
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.tabs_screen_container);
            if (container == null) {
                id = R.id.tabs_screen_container;
            } else {
                // Presence check only; the refresh layout is not kept in a field.
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.refresh_layout);
                if (swipe == null) {
                    id = R.id.refresh_layout;
                } else {
                    // Also presence only. This and the next two lookups use the platform's own ids
                    // under android.R.id rather than the app's ids.
                    FrameLayout tabContent = (FrameLayout) ViewBindings.findChildViewById(root, android.R.id.tabcontent);
                    if (tabContent == null) {
                        id = android.R.id.tabcontent;
                    } else {
                        TabHost tabHost = (TabHost) ViewBindings.findChildViewById(root, android.R.id.tabhost);
                        if (tabHost == null) {
                            id = android.R.id.tabhost;
                        } else {
                            TabWidget tabWidget = (TabWidget) ViewBindings.findChildViewById(root, android.R.id.tabs);
                            if (tabWidget == null) {
                                id = android.R.id.tabs;
                            } else {
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar == null) {
                                    id = R.id.toolbar;
                                } else {
                                    View child = ViewBindings.findChildViewById(root, R.id.tabs_screen_view);
                                    if (child == null) {
                                        id = R.id.tabs_screen_view;
                                    } else {
                                        // Bound before the last presence check, so if
                                        // tabs_screen_linear_layout is missing this sub-binding is
                                        // discarded and the method throws.
                                        OfflinePlaceholderBinding include = OfflinePlaceholderBinding.bind(child);
                                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.tabs_screen_linear_layout)) == null) {
                                            id = R.id.tabs_screen_linear_layout;
                                        } else {
                                            // The constructor takes include last, unlike the field
                                            // order.
                                            return new TabsScreenBinding(root, pager, container, tabHost, tabWidget, toolbar, include);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view. For example, if the toolbar is absent, the include and the
        // linear layout are never looked up.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
