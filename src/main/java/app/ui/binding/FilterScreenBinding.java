/*
 * Inflates the filter screen with a LinearLayout root and resolves each required child by id in a
 * fixed order. It fails on the first absent child with a NullPointerException naming its resource.
 * Most children are stored directly as typed views. Two are wrapped in nested bindings: one as a
 * CardHeaderBinding built here, and one handed to OfflinePlaceholderBinding.bind. The private
 * constructor receives all sixteen values, so inflate is the single entry point and a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FilterScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageButton menuButton;
    /**
     * Built in inflate from the view under R.id.empty_state_view, passing that view for both view
     * arguments with 1 as the first argument.
     */
    @NonNull
    public final CardHeaderBinding emptyState;
    /**
     * Looked up from the layout root rather than from chipGroup, so this field does not depend on
     * where the chip sits in the tree.
     */
    @NonNull
    public final Chip chipAll;
    @NonNull
    public final Chip chipRecent;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final LinearLayout leftPanel;
    /**
     * Holds the view found under R.id.filter_screen_content_layout.
     */
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * Holds the view found under R.id.text_view.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * A RelativeLayout found below the LinearLayout root, so it is a different object from the one
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentRoot;
    /**
     * Built by OfflinePlaceholderBinding.bind from the view found under R.id.header_view.
     */
    @NonNull
    public final OfflinePlaceholderBinding loadingState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button retryButton;

    /**
     * Private, so only inflate supplies these sixteen values, each after its null check.
     */
    private FilterScreenBinding(@NonNull LinearLayout root,
                                @NonNull ImageButton menuButton,
                                @NonNull CardHeaderBinding emptyState,
                                @NonNull Chip chipAll,
                                @NonNull Chip chipRecent,
                                @NonNull ChipGroup chipGroup,
                                @NonNull LinearLayout leftPanel,
                                @NonNull LinearLayout rightPanel,
                                @NonNull TextView titleText,
                                @NonNull RecyclerView recyclerView,
                                @NonNull NestedScrollView scrollView,
                                @NonNull RelativeLayout contentRoot,
                                @NonNull OfflinePlaceholderBinding loadingState,
                                @NonNull ProgressBar progressBar,
                                @NonNull Toolbar toolbar,
                                @NonNull Button retryButton) {
        this.root = root;
        this.menuButton = menuButton;
        this.emptyState = emptyState;
        this.chipAll = chipAll;
        this.chipRecent = chipRecent;
        this.chipGroup = chipGroup;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.contentRoot = contentRoot;
        this.loadingState = loadingState;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated layout, not parent, so the
        // LinearLayout cast at the end applies to this layout.
        View view = inflater.inflate(R.layout.filter_screen, parent, false);

        // id is reassigned before every lookup so each error message names the id just searched.
        // findChildViewById searches below the root, not the root itself, and returns the first
        // match in child order. A view of another class than the variable's type throws
        // ClassCastException on assignment.
        int id = R.id.menu_button;
        ImageButton menuButton = ViewBindings.findChildViewById(view, id);
        if (menuButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.empty_state_view;
        View emptyStateView = ViewBindings.findChildViewById(view, id);
        if (emptyStateView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Wraps the found view as both view arguments with 1 as the first argument; the result
        // becomes the emptyState field.
        CardHeaderBinding emptyStateBinding = new CardHeaderBinding(
                1,
                emptyStateView,
                emptyStateView
        );

        id = R.id.chips_container;
        FrameLayout chipsContainer = ViewBindings.findChildViewById(view, id);
        if (chipsContainer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.chip_all;
        // Chip and ChipGroup come from the Material Components library, so the layout must declare
        // those classes here for the typed assignments to succeed.
        Chip chipAll = ViewBindings.findChildViewById(view, id);
        if (chipAll == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.chip_recent;
        Chip chipRecent = ViewBindings.findChildViewById(view, id);
        if (chipRecent == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.chip_group;
        ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
        if (chipGroup == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.left_panel;
        LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.left_image;
        ImageView leftImage = ViewBindings.findChildViewById(view, id);
        if (leftImage == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.filter_screen_content_layout;
        LinearLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.text_view;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.content_root;
        RelativeLayout contentRoot = ViewBindings.findChildViewById(view, id);
        if (contentRoot == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.header_view;
        View innerView = ViewBindings.findChildViewById(view, id);
        if (innerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Runs only after the null check, so bind always receives a non-null view; anything bind
        // throws propagates out of inflate and no binding is returned.
        OfflinePlaceholderBinding loadingState = OfflinePlaceholderBinding.bind(innerView);

        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.toolbar;
        // The variable is typed as the AppCompat Toolbar, so a platform android.widget.Toolbar
        // under this id would throw ClassCastException.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.retry_button;
        Button retryButton = ViewBindings.findChildViewById(view, id);
        if (retryButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast only after every lookup succeeds, so a missing child is reported before a wrong
        // root type.
        LinearLayout root = (LinearLayout) view;
        // Arguments must follow the constructor's order. chipAll and chipRecent, and leftPanel and
        // rightPanel, share types, so swapping either pair compiles but binds the wrong view.
        return new FilterScreenBinding(
                root,
                menuButton,
                emptyStateBinding,
                chipAll,
                chipRecent,
                chipGroup,
                leftPanel,
                rightPanel,
                titleText,
                recyclerView,
                scrollView,
                contentRoot,
                loadingState,
                progressBar,
                toolbar,
                retryButton);
    }
}
