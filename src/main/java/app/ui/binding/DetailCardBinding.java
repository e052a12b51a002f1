/*
 * Inflates a card layout rooted at a RelativeLayout and resolves its required children one at a
 * time. Eight of them are kept as public fields, and four others are checked only for presence.
 * The private constructor is reached only from inflate, after every lookup has succeeded. The
 * first null lookup stores its id and skips all later ones, and a single NullPointerException at
 * the end names that id. The header field wraps its view in a SwitchedViewBinding instead of
 * holding it directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout overlay;
    public final ImageView thumbnail;
    /**
     * Built inside inflate from a single child view rather than looked up as a typed widget.
     */
    public final SwitchedViewBinding header;
    public final ImageView icon;
    public final ProgressBar progress;
    public final ImageView badge;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The parameters put thumbnail before overlay, which is the reverse of the field order, so a
     * caller must follow this parameter list and not the field list.
     */
    private DetailCardBinding(RelativeLayout rootView, ImageView thumbnail, RelativeLayout overlay, SwitchedViewBinding header, ImageView icon, ProgressBar progress, ImageView badge, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.header = header;
        this.icon = icon;
        this.progress = progress;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        // Set to the id of the first missing view on every path that falls through to the throw.
        int id;
        // This view must exist but is not kept. R.id.detail_card_relative_layout_2, R.id.detail_card_relative_layout_3 and R.id.detail_card_linear_layout below are
        // also presence checks only.
        if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.detail_card_relative_layout)) == null) {
            id = R.id.detail_card_relative_layout;
        } else {
            // The thumbnail field is read from the view with id avatar_image.
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_image);
            if (thumbnail == null) {
                id = R.id.avatar_image;
            } else {
                RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.overlay);
                if (overlay == null) {
                    id = R.id.overlay;
                } else {
                    // Kept as a plain View with no cast, because here it is only checked and then
                    // handed to the wrapper.
                    View headerChild = ViewBindings.findChildViewById(root, R.id.header_child);
                    if (headerChild == null) {
                        id = R.id.header_child;
                    } else {
                        // Passes 1 and the same view twice; what those arguments mean is decided
                        // by SwitchedViewBinding. The wrapper is created before the remaining
                        // lookups, so if any of them fails it is simply dropped along with
                        // everything else.
                        SwitchedViewBinding header = new SwitchedViewBinding(1, headerChild, headerChild);
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.detail_card_icon);
                        if (icon == null) {
                            id = R.id.detail_card_icon;
                        } else {
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.detail_card_progress);
                            if (progress == null) {
                                id = R.id.detail_card_progress;
                            } else {
                                ImageView badge = (ImageView) ViewBindings.findChildViewById(root, R.id.detail_card_badge);
                                if (badge == null) {
                                    id = R.id.detail_card_badge;
                                } else if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.detail_card_relative_layout_2)) == null) {
                                    id = R.id.detail_card_relative_layout_2;
                                } else if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.detail_card_relative_layout_3)) == null) {
                                    id = R.id.detail_card_relative_layout_3;
                                } else if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.detail_card_linear_layout)) == null) {
                                    id = R.id.detail_card_linear_layout;
                                } else {
                                    // Field names do not follow the ids here: title comes from
                                    // price_text and subtitle from tab_title.
                                    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.price_text);
                                    if (title == null) {
                                        id = R.id.price_text;
                                    } else {
                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
                                        if (subtitle == null) {
                                            id = R.id.tab_title;
                                        } else {
                                            // The root is cast only at this point. A layout whose
                                            // root is not a RelativeLayout passes every check and
                                            // then fails with ClassCastException instead of
                                            // NullPointerException.
                                            return new DetailCardBinding((RelativeLayout) root, thumbnail, overlay, header, icon, progress, badge, title, subtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only detail_card_badge is absent, the lookups stop after the progress
        // bar and the message names detail_card_badge.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
