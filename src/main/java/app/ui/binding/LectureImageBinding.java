/*
 * Inflates lecture_image and checks eleven ids, storing most of the found views in typed fields.
 * One of them is an included bar that is handed to ButtonBarBinding.bind for its own lookup. The
 * ids are checked one at a time in a fixed order, and each failure jumps straight out of the
 * labeled block so that id holds the first missing one for the exception message. linear1 and
 * lecture_detail_scroll_view only decide whether inflation succeeds. includeBar and answerActions
 * refer to one ButtonBarBinding.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import de.selvivo.android.module.lecture.components.TouchImageView;

public final class LectureImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by ButtonBarBinding.bind on the view found under lecture_detail_header_view, so its
     * button fields point into this layout.
     */
    @NonNull
    public final ButtonBarBinding includeBar;

    /** The same bar, under the name the old quiz's listeners read it by. */
    @NonNull
    public final ButtonBarBinding answerActions;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TouchImageView zoomImage;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView caption;

    @NonNull
    public final LinearLayout footer;

    /**
     * Fills answerActions from the includeBar argument, so both fields share one ButtonBarBinding
     * and its single button.
     */
    private LectureImageBinding(@NonNull RelativeLayout rootView, @NonNull ButtonBarBinding includeBar, @NonNull LinearLayout contentPanel, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull TouchImageView zoomImage, @NonNull LinearLayout imageContainer, @NonNull ImageView thumbnail, @NonNull TextView caption, @NonNull LinearLayout footer) {
        this.rootView = rootView;
        this.includeBar = includeBar;
        this.answerActions = includeBar;
        this.contentPanel = contentPanel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.zoomImage = zoomImage;
        this.imageContainer = imageContainer;
        this.thumbnail = thumbnail;
        this.caption = caption;
        this.footer = footer;
    }

    @NonNull
    public View a() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LectureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The root is inflated unattached; parent only provides layout parameters and may be null.
        View rootView = inflater.inflate(R.layout.lecture_image, parent, false);
        int id;
        missingId: {
            id = R.id.lecture_detail_header_view;
            View includeBar = ViewBindings.findChildViewById(rootView, id);
            if (includeBar != null) {
                // Runs before any other id here is checked. If the included bar lacks its button
                // id, the NullPointerException comes from ButtonBarBinding and names that id
                // rather than one of this layout's, and no later lookup happens.
                ButtonBarBinding binding_includeBar = ButtonBarBinding.bind(includeBar);
                id = R.id.body_layout;
                LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentPanel != null) {
                    // linear1 is required: if it is absent, the search stops here and the message
                    // names linear1.
                    id = R.id.linear1;
                    LinearLayout contentPanelTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentPanelTop != null) {
                        id = R.id.divider_top;
                        View dividerTop = ViewBindings.findChildViewById(rootView, id);
                        if (dividerTop != null) {
                            id = R.id.divider_bottom;
                            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                            if (dividerBottom != null) {
                                // A view of another class under this id makes the cast throw
                                // ClassCastException instead of the missing-id error.
                                id = R.id.lecture_detail_image_view;
                                TouchImageView imageViewExpanded = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewExpanded != null) {
                                    id = R.id.image_container;
                                    LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (imageContainer != null) {
                                        // badge_icon fills thumbnail, badge_text fills caption,
                                        // and footer_layout, checked next, fills footer.
                                        id = R.id.badge_icon;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView != null) {
                                            id = R.id.badge_text;
                                            TextView imageViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageViewDesc != null) {
                                                id = R.id.footer_layout;
                                                LinearLayout imageDescriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (imageDescriptionLayout != null) {
                                                    // Checked last. For example, with every earlier id
                                                    // present and lecture_detail_scroll_view absent, the
                                                    // break below leaves id set to that id and the
                                                    // exception names it.
                                                    id = R.id.lecture_detail_scroll_view;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        return new LectureImageBinding((RelativeLayout) rootView, binding_includeBar, contentPanel, dividerTop, dividerBottom, imageViewExpanded, imageContainer, imageView, imageViewDesc, imageDescriptionLayout);
                                                    }
                                                    // Every nesting level repeats break missingId, so
                                                    // any failed check lands on the same
                                                    // message-building lines after the block.
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the integer id into its resource name for the message. This runs
        // only after a break, since the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
