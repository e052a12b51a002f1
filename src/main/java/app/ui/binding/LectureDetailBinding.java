/*
 * Inflates the lecture detail layout under a RelativeLayout root and resolves a long, fixed
 * sequence of required children by id. It stops at the first absent child with a
 * NullPointerException naming its resource. Four children become nested bindings, each built by
 * that binding's static bind from the found view: the header bar, the details view, the sheet view
 * and the footer view. Everything else is kept as a typed view, including a TouchImageView and a
 * CoordinatorLayout. The private constructor takes twenty-two values in one order, so inflate is
 * the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.selvivo.android.module.lecture.components.TouchImageView;

public final class LectureDetailBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a View and getRootLayout as a RelativeLayout, both the same
     * object.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Built by ButtonBarBinding.bind from the view under R.id.lecture_detail_header_view.
     */
    @NonNull
    public final ButtonBarBinding header;
    /**
     * Found under R.id.lecture_detail_action_button; typed Button, so a view of another class
     * there throws ClassCastException in inflate.
     */
    @NonNull
    public final Button actionButton;
    /**
     * Holds the view found under R.id.body_layout.
     */
    @NonNull
    public final LinearLayout infoPanel;
    /**
     * Built by ThreeButtonBinding.bind from the view under R.id.details_view.
     */
    @NonNull
    public final ThreeButtonBinding detailsBinding;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Holds the view found under R.id.arrow_icon.
     */
    @NonNull
    public final ImageView thumbnail;
    /**
     * Typed as TouchImageView, so the view under R.id.lecture_detail_image_view must be that class
     * or a subclass.
     */
    @NonNull
    public final TouchImageView imageView;
    /**
     * Holds the view found under R.id.image_container.
     */
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final LinearLayout footerPanel;
    /**
     * Found below the root under R.id.lecture_detail_coordinator; it is a child, not the root
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Built by ThreeLabelsBinding.bind from the view under R.id.sheet_view.
     */
    @NonNull
    public final ThreeLabelsBinding sheetBinding;
    /**
     * Built by LinearRootBinding.bind from the view under R.id.lecture_detail_footer_view. It is
     * distinct from footerPanel, which holds the view under R.id.footer_layout.
     */
    @NonNull
    public final LinearRootBinding footerBinding;
    /**
     * A plain ImageView found under R.id.zoom_image_view, separate from the TouchImageView in
     * imageView.
     */
    @NonNull
    public final ImageView zoomImageView;
    @NonNull
    public final TextView questionTitle;
    @NonNull
    public final LinearLayout multipleChoiceContainer;

    /**
     * Private, so every value comes from inflate after passing its null check; the parameter order
     * here fixes the argument order in inflate.
     */
    private LectureDetailBinding(@NonNull RelativeLayout root,
                                 @NonNull ButtonBarBinding header,
                                 @NonNull Button actionButton,
                                 @NonNull LinearLayout infoPanel,
                                 @NonNull ThreeButtonBinding detailsBinding,
                                 @NonNull View dividerTop,
                                 @NonNull View dividerBottom,
                                 @NonNull ImageView thumbnail,
                                 @NonNull TouchImageView imageView,
                                 @NonNull LinearLayout leftPanel,
                                 @NonNull LinearLayout rightPanel,
                                 @NonNull TextView durationText,
                                 @NonNull RelativeLayout badgeLayout,
                                 @NonNull ImageView badgeIcon,
                                 @NonNull TextView badgeText,
                                 @NonNull LinearLayout footerPanel,
                                 @NonNull CoordinatorLayout coordinator,
                                 @NonNull ThreeLabelsBinding sheetBinding,
                                 @NonNull LinearRootBinding footerBinding,
                                 @NonNull ImageView zoomImageView,
                                 @NonNull TextView questionTitle,
                                 @NonNull LinearLayout multipleChoiceContainer) {
        this.root = root;
        this.header = header;
        this.actionButton = actionButton;
        this.infoPanel = infoPanel;
        this.detailsBinding = detailsBinding;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.thumbnail = thumbnail;
        this.imageView = imageView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.durationText = durationText;
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.footerPanel = footerPanel;
        this.coordinator = coordinator;
        this.sheetBinding = sheetBinding;
        this.footerBinding = footerBinding;
        this.zoomImageView = zoomImageView;
        this.questionTitle = questionTitle;
        this.multipleChoiceContainer = multipleChoiceContainer;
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
    public static LectureDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated layout rather than parent; parent
        // only supplies layout parameters, and the final cast applies to this layout.
        View view = inflater.inflate(R.layout.lecture_detail, parent, false);

        // Bind ButtonBar view
        int id = R.id.lecture_detail_header_view;
        // id is reassigned before each lookup so the message from getResourceName names the id
        // just searched. findChildViewById searches below the root, not the root itself, and
        // returns the first match in child order. A view of another class than the variable's type
        // throws ClassCastException at the assignment.
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after the null check, so bind receives a non-null view; anything it throws
        // propagates out of inflate and no binding is returned.
        ButtonBarBinding header = ButtonBarBinding.bind(headerView);

        // Bind ImageView
        id = R.id.action_image_view;
        ImageView actionImageView = ViewBindings.findChildViewById(view, id);
        if (actionImageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This lookup passes the constant directly and leaves id unchanged; the message still
        // names the right resource because both calls use the same constant, and the next step
        // reassigns id anyway.
        Button actionButton = ViewBindings.findChildViewById(view, R.id.lecture_detail_action_button);
        if (actionButton == null) {
            String missingId = view.getResources().getResourceName(R.id.lecture_detail_action_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind FrameLayout
        id = R.id.constraint_layout;
        FrameLayout leftQuery = ViewBindings.findChildViewById(view, id);
        if (leftQuery == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind infoPanel LinearLayout
        id = R.id.body_layout;
        LinearLayout infoPanel = ViewBindings.findChildViewById(view, id);
        if (infoPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind LinearLayout
        id = R.id.linear1;
        LinearLayout middleQuery = ViewBindings.findChildViewById(view, id);
        if (middleQuery == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind detailsBinding as ThreeButtonBinding
        id = R.id.details_view;
        View detailsView = ViewBindings.findChildViewById(view, id);
        if (detailsView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Same pattern as the header: the found view goes to the nested binding's bind, and only
        // the resulting binding is kept.
        ThreeButtonBinding detailsBinding = ThreeButtonBinding.bind(detailsView);

        // Bind dividerTop
        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind dividerBottom
        id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind FrameLayout
        id = R.id.thumbnail_frame;
        FrameLayout thumbnailFrame = ViewBindings.findChildViewById(view, id);
        if (thumbnailFrame == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind thumbnail ImageView
        id = R.id.arrow_icon;
        ImageView thumbnail = ViewBindings.findChildViewById(view, id);
        if (thumbnail == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind imageView as TouchImageView
        id = R.id.lecture_detail_image_view;
        // A view under this id that is not a TouchImageView throws ClassCastException here rather
        // than a NullPointerException.
        TouchImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind leftPanel LinearLayout
        id = R.id.image_container;
        LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind rightPanel LinearLayout
        id = R.id.right_panel;
        LinearLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind durationText TextView
        id = R.id.duration_text;
        TextView durationText = ViewBindings.findChildViewById(view, id);
        if (durationText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind badgeLayout RelativeLayout
        id = R.id.badge_layout;
        RelativeLayout badgeLayout = ViewBindings.findChildViewById(view, id);
        if (badgeLayout == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind badgeIcon ImageView
        id = R.id.badge_icon;
        // R.id.badge_icon and R.id.badge_text are also resolved by the image viewer binding; here
        // they fill badgeIcon and badgeText.
        ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
        if (badgeIcon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind badgeText TextView
        id = R.id.badge_text;
        TextView badgeText = ViewBindings.findChildViewById(view, id);
        if (badgeText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind footerPanel LinearLayout
        id = R.id.footer_layout;
        LinearLayout footerPanel = ViewBindings.findChildViewById(view, id);
        if (footerPanel == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind ScrollView
        id = R.id.lecture_detail_scroll_view;
        ScrollView thirdQuery = ViewBindings.findChildViewById(view, id);
        if (thirdQuery == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind coordinator as CoordinatorLayout
        id = R.id.lecture_detail_coordinator;
        // The variable's type ties this id to the AndroidX CoordinatorLayout class, so the layout
        // must declare that class under it.
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(view, id);
        if (coordinator == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Bind sheetBinding as ThreeLabelsBinding
        id = R.id.sheet_view;
        View sheetView = ViewBindings.findChildViewById(view, id);
        if (sheetView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found sheet view is passed to ThreeLabelsBinding.bind, and the nested binding is
        // stored instead of the raw view.
        ThreeLabelsBinding sheetBinding = ThreeLabelsBinding.bind(sheetView);

        // Bind footerBinding as LinearRootBinding
        id = R.id.lecture_detail_footer_view;
        View footerView = ViewBindings.findChildViewById(view, id);
        if (footerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found footer view is passed to LinearRootBinding.bind, and the result is stored as
        // footerBinding.
        LinearRootBinding footerBinding = LinearRootBinding.bind(footerView);

        id = R.id.zoom_image_view;
        ImageView zoomImageView = ViewBindings.findChildViewById(view, id);
        if (zoomImageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.question_title;
        TextView questionTitle = ViewBindings.findChildViewById(view, id);
        if (questionTitle == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.multiple_choice_container;
        LinearLayout multipleChoiceContainer = ViewBindings.findChildViewById(view, id);
        if (multipleChoiceContainer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast follows all lookups, so any missing child is reported before a wrong root type.
        RelativeLayout root = (RelativeLayout) view;

        // Arguments must follow the constructor's order. Several neighbours share types:
        // dividerTop and dividerBottom are Views; thumbnail, badgeIcon and zoomImageView are
        // ImageViews; durationText, badgeText and questionTitle are TextViews. Swapping any of
        // them compiles but binds the wrong view.
        return new LectureDetailBinding(
                root,
                header,
                actionButton,
                infoPanel,
                detailsBinding,
                dividerTop,
                dividerBottom,
                thumbnail,
                imageView,
                leftPanel,
                rightPanel,
                durationText,
                badgeLayout,
                badgeIcon,
                badgeText,
                footerPanel,
                coordinator,
                sheetBinding,
                footerBinding,
                zoomImageView,
                questionTitle,
                multipleChoiceContainer
        );
    }
}
