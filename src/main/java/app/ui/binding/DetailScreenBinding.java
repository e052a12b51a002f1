/*
 * Inflates the detail_screen layout with no parent and builds a binding that holds the root
 * LinearLayout plus typed references to its button, lists, texts, frames, toolbar and two nested
 * bindings. inflate walks the child ids in one fixed order and sets i before each lookup, so the
 * exception after the nest names the first id that is absent. The included header and rating views
 * are wrapped in HeaderBinding and RatingItemBinding through their own bind methods. Any exception
 * those methods throw ends inflate before this binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the detail screen. Every kept field is non-null after inflate. Several children must exist
 * but are not kept: a LinearLayout, two FrameLayouts, a Toolbar and a RelativeLayout.
 */
public final class DetailScreenBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout frame1;
    public final FrameLayout tabletListContainer;
    /**
     * Binding over the child with id R.id.content_layout, built by HeaderBinding.bind during
     * inflate.
     */
    public final HeaderBinding includedItem;
    /**
     * list1 holds the RecyclerView with id R.id.recycler_view2, and list2 holds the one with id
     * R.id.recycler_view3.
     */
    public final RecyclerView list1;
    public final RecyclerView list2;
    /**
     * Holds the LinearLayout with id R.id.detail_screen_linear_layout_2. The one with id
     * R.id.detail_screen_linear_layout is only checked for presence.
     */
    public final LinearLayout layout;
    private final LinearLayout rootView;
    /**
     * Holds the RecyclerView with id R.id.detail_screen_recycler_view, the first list looked up.
     */
    public final RecyclerView recycler;
    public final FrameLayout portraitListContainer;
    /**
     * Holds the FrameLayout with id R.id.detail_screen_frame_layout. It is looked up fifth but
     * passed as the last constructor argument.
     */
    public final FrameLayout discussionFullContainer;
    /**
     * text and title hold the TextViews with ids R.id.detail_screen_text_view and
     * R.id.detail_screen_text_view2, in that order.
     */
    public final TextView text;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Binding over the child with id R.id.rating_view. Its rootView and layout fields are both
     * that same LinearLayout.
     */
    public final RatingItemBinding ratingLayout;

    /**
     * Parameter order differs from field order. portraitListContainer, frame1 and tabletListContainer receive the FrameLayouts
     * with ids R.id.detail_screen_frame_layout_2, R.id.playerContainer and R.id.tabletListContainer, in that order.
     */
    private DetailScreenBinding(LinearLayout rootView, Button button, RecyclerView recycler, TextView text, LinearLayout layout, FrameLayout portraitListContainer, FrameLayout frame1, HeaderBinding includedItem, FrameLayout tabletListContainer, TextView title, Toolbar toolbar, RecyclerView list1, RecyclerView list2, RatingItemBinding ratingLayout, FrameLayout discussionFullContainer) {
        this.rootView = rootView;
        this.button = button;
        this.recycler = recycler;
        this.text = text;
        this.layout = layout;
        this.portraitListContainer = portraitListContainer;
        this.frame1 = frame1;
        this.includedItem = includedItem;
        this.tabletListContainer = tabletListContainer;
        this.title = title;
        this.toolbar = toolbar;
        this.list1 = list1;
        this.list2 = list2;
        this.ratingLayout = ratingLayout;
        this.discussionFullContainer = discussionFullContainer;
    }

    public static DetailScreenBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the root without parent layout params and unattached, so the caller
        // must attach getRoot().
        View root = layoutInflater.inflate(R.layout.detail_screen, null, false);
        // Each lookup below is preceded by an assignment to i, so whichever check fails, i already
        // names the view just found missing.
        int i = R.id.detail_screen_button;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.detail_screen_button);
        if (button != null) {
            i = R.id.detail_screen_linear_layout;
            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_linear_layout)) != null) {
                i = R.id.detail_screen_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.detail_screen_recycler_view);
                if (recyclerView != null) {
                    i = R.id.detail_screen_text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.detail_screen_text_view);
                    if (textView != null) {
                        i = R.id.detail_screen_frame_layout;
                        FrameLayout discussionFullContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_frame_layout);
                        if (discussionFullContainer != null) {
                            i = R.id.detail_screen_linear_layout_2;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_linear_layout_2);
                            if (linearLayout != null) {
                                i = R.id.detail_screen_frame_layout_3;
                                // Both detail_screen_frame_layout_3 and
                                // detail_screen_frame_layout_4 must exist, but neither is passed
                                // to the constructor.
                                if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_frame_layout_3)) != null) {
                                    i = R.id.detail_screen_frame_layout_4;
                                    if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_frame_layout_4)) != null) {
                                        i = R.id.detail_screen_frame_layout_2;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_frame_layout_2);
                                        if (frameLayout != null) {
                                            i = R.id.playerContainer;
                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.playerContainer);
                                            if (frameLayout2 != null) {
                                                i = R.id.content_layout;
                                                // Found as a plain View and handed to
                                                // HeaderBinding.bind, which applies its own checks
                                                // to the included layout's children.
                                                View headerView = ViewBindings.findChildViewById(root, R.id.content_layout);
                                                if (headerView != null) {
                                                    // If HeaderBinding.bind throws, inflate exits at
                                                    // once with that exception, and the throw at the end
                                                    // is never reached.
                                                    HeaderBinding header = HeaderBinding.bind(headerView);
                                                    i = R.id.detail_screen_toolbar;
                                                    // The toolbar with id R.id.detail_screen_toolbar must exist but is
                                                    // not stored. The toolbar field holds the one with
                                                    // id R.id.toolbar.
                                                    if (((Toolbar) ViewBindings.findChildViewById(root, R.id.detail_screen_toolbar)) != null) {
                                                        i = R.id.tabletListContainer;
                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.tabletListContainer);
                                                        if (frameLayout3 != null) {
                                                            i = R.id.detail_screen_text_view2;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.detail_screen_text_view2);
                                                            if (textView2 != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = R.id.detail_screen_relative_layout;
                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.detail_screen_relative_layout)) != null) {
                                                                        i = R.id.recycler_view2;
                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view2);
                                                                        if (recyclerView2 != null) {
                                                                            i = R.id.recycler_view3;
                                                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view3);
                                                                            if (recyclerView3 != null) {
                                                                                i = R.id.rating_view;
                                                                                View ratingView = ViewBindings.findChildViewById(root, R.id.rating_view);
                                                                                if (ratingView != null) {
                                                                                    // RatingItemBinding.bind throws its own
                                                                                    // NullPointerException naming R.id.rating_bar or
                                                                                    // R.id.rating_item_text_view if either is missing
                                                                                    // inside the rating view. That message comes from
                                                                                    // there, not from the throw below.
                                                                                    RatingItemBinding rating = RatingItemBinding.bind(ratingView);
                                                                                    // Arguments follow the constructor's parameter
                                                                                    // order, not the lookup order. For example,
                                                                                    // discussionFullContainer, found fifth, goes last.
                                                                                    // The cast to LinearLayout throws ClassCastException
                                                                                    // if the layout root has another type.
                                                                                    return new DetailScreenBinding((LinearLayout) root, button, recyclerView, textView, linearLayout, frameLayout, frameLayout2, header, frameLayout3, textView2, toolbar, recyclerView2, recyclerView3, rating, discussionFullContainer);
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
        // Reached when any lookup in the chain returns null. The nested ifs have no else branches,
        // so i is whatever was set just before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return this.rootView;
    }
}
