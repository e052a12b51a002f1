/*
 * Inflates the main_tabs layout, whose root is a RelativeLayout holding an app bar, a tab host,
 * lists, progress and status views, and exposes seventeen of its child views plus an included
 * rating panel through public fields. inflate makes 26 lookups in a fixed order, each nested
 * inside the success of the one before. It keeps 18 results and checks the other 8 only for
 * presence. The first null result ends in a NullPointerException naming that ID. Three lookups use
 * platform IDs from android.R rather than app IDs, and the constructor receives the found views in
 * the same order as its parameters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class MainTabsBinding implements ViewBinding {
    /**
     * Root RelativeLayout; getRoot and getRootLayout both return this object, typed as View and as
     * RelativeLayout respectively.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * button1, button2 and button3 are all Buttons, found one after another at the start of the
     * lookup chain.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView maintabs2dpdl;

    @NonNull
    public final RecyclerView maintabs2drv;

    @NonNull
    public final RelativeLayout maintabs2gridbkg;

    @NonNull
    public final RecyclerView maintabs2lrv;

    @NonNull
    public final TextView maintabs2lstatus;

    @NonNull
    public final ProgressBar maintabs2pbar;

    @NonNull
    public final TextView maintabs2upinfo;

    /**
     * A second FrameLayout alongside frameLayout; each is found by its own ID, so the two cannot
     * be swapped by the lookup.
     */
    @NonNull
    public final FrameLayout main2;

    /**
     * Not a view but a nested binding, built by RatingItemBinding.bind from the view with ID
     * in_rating, so the panel's children are reached through this object.
     */
    @NonNull
    public final RatingItemBinding includedPanel;

    @NonNull
    public final LinearLayout maintabs2plist;

    /**
     * Filled from the platform ID android.R.id.tabhost, so the layout must declare that exact ID
     * for inflate to succeed.
     */
    @NonNull
    public final TabHost maintabs2tab;

    /**
     * Filled from the view with ID tv_message; nothing in the lookup links this field to an ID of
     * its own name.
     */
    @NonNull
    public final TextView maintabs2updaterinfo;

    /**
     * Typed as the androidx Toolbar, so the cast in inflate succeeds only if the view under
     * maintabs2toolbar is that class or a subclass; an android.widget.Toolbar there would throw
     * ClassCastException.
     */
    @NonNull
    public final Toolbar maintabs2toolbar;

    /**
     * Filled from tv_score, the last of the 26 lookups.
     */
    @NonNull
    public final TextView tvScore;

    /**
     * Parameter order must match the argument order in inflate; many parameters share a type, such
     * as three Buttons, two RecyclerViews and five TextViews, so a swap would still compile but
     * bind the wrong view.
     */
    private MainTabsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView maintabs2dpdl,
            @NonNull RecyclerView maintabs2drv,
            @NonNull RelativeLayout maintabs2gridbkg,
            @NonNull RecyclerView maintabs2lrv,
            @NonNull TextView maintabs2lstatus,
            @NonNull ProgressBar maintabs2pbar,
            @NonNull TextView maintabs2upinfo,
            @NonNull FrameLayout main2,
            @NonNull RatingItemBinding includedPanel,
            @NonNull LinearLayout maintabs2plist,
            @NonNull TabHost maintabs2tab,
            @NonNull TextView maintabs2updaterinfo,
            @NonNull Toolbar maintabs2toolbar,
            @NonNull TextView tvScore
    ) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.frameLayout = frameLayout;
        this.maintabs2dpdl = maintabs2dpdl;
        this.maintabs2drv = maintabs2drv;
        this.maintabs2gridbkg = maintabs2gridbkg;
        this.maintabs2lrv = maintabs2lrv;
        this.maintabs2lstatus = maintabs2lstatus;
        this.maintabs2pbar = maintabs2pbar;
        this.maintabs2upinfo = maintabs2upinfo;
        this.main2 = main2;
        this.includedPanel = includedPanel;
        this.maintabs2plist = maintabs2plist;
        this.maintabs2tab = maintabs2tab;
        this.maintabs2updaterinfo = maintabs2updaterinfo;
        this.maintabs2toolbar = maintabs2toolbar;
        this.tvScore = tvScore;
    }

    /**
     * Part of the ViewBinding contract; returns the same root as getRootLayout.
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
    public static MainTabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout parameters for the root and the
        // caller must add getRoot to a container.
        var view = inflater.inflate(R.layout.main_tabs, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.button1;
        // Each step assigns missingId before its lookup and continues only on success, so on the
        // first null result missingId names that view; for example, if everything through main2 is
        // found but in_rating is absent, missingId is R.id.in_rating and the message names
        // in_rating.
        Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.button1);
        if (button1 != null) {
            missingId = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.button2);
            if (button2 != null) {
                missingId = R.id.button3;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.button3);
                if (button3 != null) {
                    missingId = R.id.appBar;
                    // appBar is only verified; no field keeps it, so it can be reached only by
                    // searching from getRoot.
                    AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
                    if (appBar != null) {
                        missingId = R.id.frameLayout;
                        // frameLayout is the first kept view after the app bar check, so a layout
                        // without appBar fails before frameLayout is examined.
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
                        if (frameLayout != null) {
                            missingId = R.id.maintabs2dpdl;
                            TextView maintabs2dpdl = (TextView) ViewBindings.findChildViewById(view, R.id.maintabs2dpdl);
                            if (maintabs2dpdl != null) {
                                missingId = R.id.maintabs2drv;
                                RecyclerView maintabs2drv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.maintabs2drv);
                                if (maintabs2drv != null) {
                                    missingId = R.id.collapser;
                                    // collapser, like appBar, must be present but is not used
                                    // after this check.
                                    CollapsingToolbarLayout collapser =
                                            (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapser);
                                    if (collapser != null) {
                                        missingId = R.id.maintabs2gridbkg;
                                        RelativeLayout maintabs2gridbkg =
                                                (RelativeLayout) ViewBindings.findChildViewById(view, R.id.maintabs2gridbkg);
                                        if (maintabs2gridbkg != null) {
                                            missingId = R.id.maintabs2lrv;
                                            RecyclerView maintabs2lrv =
                                                    (RecyclerView) ViewBindings.findChildViewById(view, R.id.maintabs2lrv);
                                            if (maintabs2lrv != null) {
                                                missingId = R.id.maintabs2lstatus;
                                                TextView maintabs2lstatus =
                                                        (TextView) ViewBindings.findChildViewById(view, R.id.maintabs2lstatus);
                                                if (maintabs2lstatus != null) {
                                                    missingId = R.id.maintabs2pbar;
                                                    ProgressBar maintabs2pbar =
                                                            (ProgressBar) ViewBindings.findChildViewById(view, R.id.maintabs2pbar);
                                                    if (maintabs2pbar != null) {
                                                        missingId = R.id.linearLayout1;
                                                        // linearLayout1 is verified only; it is a different
                                                        // ID from the linearLayout checked near the end.
                                                        LinearLayout linearLayout1 =
                                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout1);
                                                        if (linearLayout1 != null) {
                                                            missingId = R.id.maintabs2upinfo;
                                                            TextView maintabs2upinfo =
                                                                    (TextView) ViewBindings.findChildViewById(view, R.id.maintabs2upinfo);
                                                            if (maintabs2upinfo != null) {
                                                                missingId = R.id.main2;
                                                                FrameLayout main2 =
                                                                        (FrameLayout) ViewBindings.findChildViewById(view, R.id.main2);
                                                                if (main2 != null) {
                                                                    missingId = R.id.in_rating;
                                                                    // Looked up as a plain View because it is the root
                                                                    // of an included layout, which is then turned into a
                                                                    // nested binding.
                                                                    View ratingPanel = ViewBindings.findChildViewById(view, R.id.in_rating);
                                                                    if (ratingPanel != null) {
                                                                        RatingItemBinding includedPanel =
                                                                                RatingItemBinding.bind(ratingPanel);
                                                                        // missingId moves on to maintabs2plist only after
                                                                        // RatingItemBinding.bind has returned.
                                                                        missingId = R.id.maintabs2plist;
                                                                        LinearLayout maintabs2plist =
                                                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.maintabs2plist);
                                                                        if (maintabs2plist != null) {
                                                                            missingId = R.id.swipe;
                                                                            // swipe is required but not stored; the
                                                                            // SwipeRefreshLayout is found only through getRoot.
                                                                            SwipeRefreshLayout swipeRefreshLayout =
                                                                                    (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe);
                                                                            if (swipeRefreshLayout != null) {
                                                                                // tabcontent, tabhost and tabs are platform IDs; on
                                                                                // failure getResourceName returns a name under the
                                                                                // android package, such as android:id/tabcontent,
                                                                                // not under the app package.
                                                                                missingId = android.R.id.tabcontent;
                                                                                FrameLayout tabContent =
                                                                                        (FrameLayout) ViewBindings.findChildViewById(view, android.R.id.tabcontent);
                                                                                if (tabContent != null) {
                                                                                    missingId = android.R.id.tabhost;
                                                                                    // The TabHost found here is stored as maintabs2tab,
                                                                                    // while tabContent and tabs are only checked.
                                                                                    TabHost tabhost =
                                                                                            (TabHost) ViewBindings.findChildViewById(view, android.R.id.tabhost);
                                                                                    if (tabhost != null) {
                                                                                        missingId = R.id.scrollView;
                                                                                        // Cast to RelativeLayout; a view of another type
                                                                                        // under this ID throws ClassCastException, and the
                                                                                        // result is not kept.
                                                                                        RelativeLayout scrollView =
                                                                                                (RelativeLayout) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                        if (scrollView != null) {
                                                                                            missingId = android.R.id.tabs;
                                                                                            // tabs is the last of the three platform ID checks
                                                                                            // and is verified only.
                                                                                            TabWidget tabs =
                                                                                                    (TabWidget) ViewBindings.findChildViewById(view, android.R.id.tabs);
                                                                                            if (tabs != null) {
                                                                                                missingId = R.id.tv_message;
                                                                                                // The tv_message view is bound to the field
                                                                                                // maintabs2updaterinfo.
                                                                                                TextView maintabs2updaterinfo =
                                                                                                        (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                                                                                                if (maintabs2updaterinfo != null) {
                                                                                                    missingId = R.id.maintabs2toolbar;
                                                                                                    Toolbar maintabs2toolbar =
                                                                                                            (Toolbar) ViewBindings.findChildViewById(view, R.id.maintabs2toolbar);
                                                                                                    if (maintabs2toolbar != null) {
                                                                                                        missingId = R.id.linearLayout;
                                                                                                        // linearLayout is the final presence-only check
                                                                                                        // before tv_score.
                                                                                                        LinearLayout linearLayout =
                                                                                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                                                                                                        if (linearLayout != null) {
                                                                                                            missingId = R.id.tv_score;
                                                                                                            TextView tvScore =
                                                                                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_score);
                                                                                                            if (tvScore != null) {
                                                                                                                // The argument order mirrors the constructor
                                                                                                                // parameters; tabhost fills maintabs2tab. The cast
                                                                                                                // assumes a RelativeLayout root and throws
                                                                                                                // ClassCastException otherwise.
                                                                                                                return new MainTabsBinding(
                                                                                                                        (RelativeLayout) view,
                                                                                                                        button1,
                                                                                                                        button2,
                                                                                                                        button3,
                                                                                                                        frameLayout,
                                                                                                                        maintabs2dpdl,
                                                                                                                        maintabs2drv,
                                                                                                                        maintabs2gridbkg,
                                                                                                                        maintabs2lrv,
                                                                                                                        maintabs2lstatus,
                                                                                                                        maintabs2pbar,
                                                                                                                        maintabs2upinfo,
                                                                                                                        main2,
                                                                                                                        includedPanel,
                                                                                                                        maintabs2plist,
                                                                                                                        tabhost,
                                                                                                                        maintabs2updaterinfo,
                                                                                                                        maintabs2toolbar,
                                                                                                                        tvScore
                                                                                                                );
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any of the 26 failed checks; missingId then holds the ID of the lookup that
        // returned null, turned into its package:id/entry name.
        var resourceId = view.getResources().getResourceName(missingId);

        // Throws instead of returning a partial binding, so every non-null field is guaranteed to
        // be set whenever an instance exists.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
