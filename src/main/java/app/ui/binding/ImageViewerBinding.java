/*
 * Inflates the image viewer layout under a RelativeLayout root and resolves its required children
 * by id. It stops with a NullPointerException naming the first absent resource. The header child
 * is handed to ButtonBarBinding.bind and kept as a nested binding. The rest are kept as typed
 * views, including a TouchImageView for the main image. The private constructor takes eleven
 * values, so inflate is the only way to build one, and every field is set when it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.selvivo.android.module.lecture.components.TouchImageView;

public final class ImageViewerBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it as a View and getRootLayout as a RelativeLayout, both the same
     * object.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Built by ButtonBarBinding.bind from the view under R.id.lecture_detail_header_view.
     */
    @NonNull
    public final ButtonBarBinding header;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Typed as TouchImageView, so the view under R.id.lecture_detail_image_view must be that class
     * or a subclass, or the assignment in inflate throws ClassCastException.
     */
    @NonNull
    public final TouchImageView imageView;
    /**
     * Holds the view found under R.id.image_container.
     */
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Holds the view found under R.id.badge_icon.
     */
    @NonNull
    public final ImageView thumbnail;
    /**
     * Holds the view found under R.id.badge_text.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so values arrive only from inflate after each has passed its null check.
     */
    private ImageViewerBinding(@NonNull RelativeLayout root, @NonNull ButtonBarBinding header,
            @NonNull LinearLayout bodyLayout, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull TouchImageView imageView,
            @NonNull LinearLayout infoLayout, @NonNull ImageView thumbnail,
            @NonNull TextView titleText, @NonNull LinearLayout footerLayout,
            @NonNull ScrollView scrollView) {
        this.root = root;
        this.header = header;
        this.bodyLayout = bodyLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated layout itself, so the
        // RelativeLayout cast at the end applies to it and not to parent.
        View view = inflater.inflate(R.layout.image_viewer, parent, false);

        // id is reassigned before each lookup so the error message names the id just searched.
        // findChildViewById searches below the root, not the root itself, and returns the first
        // match in child order.
        int id = R.id.lecture_detail_header_view;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after the null check, so bind gets a non-null view; anything it throws
        // propagates out of inflate.
        ButtonBarBinding header = ButtonBarBinding.bind(headerView);

        id = R.id.body_layout;
        LinearLayout bodyLayout = ViewBindings.findChildViewById(view, id);
        if (bodyLayout == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.linear1;
        LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.lecture_detail_image_view;
        TouchImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.image_container;
        LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.badge_icon;
        ImageView thumbnail = ViewBindings.findChildViewById(view, id);
        if (thumbnail == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.badge_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.footer_layout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.lecture_detail_scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast follows every lookup, so a missing child is reported before a wrong root type
        // would be.
        RelativeLayout root = (RelativeLayout) view;
        // Arguments must follow the constructor's order. dividerTop and dividerBottom are both
        // Views, and bodyLayout, infoLayout and footerLayout are all LinearLayouts, so a swap
        // among them compiles but binds the wrong view.
        return new ImageViewerBinding(
                root,
                header,
                bodyLayout,
                dividerTop,
                dividerBottom,
                imageView,
                infoLayout,
                thumbnail,
                titleText,
                footerLayout,
                scrollView);
    }
}
