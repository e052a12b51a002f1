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

/**
 * Binds a card layout with a nested header binding. All nine fields are non-null once inflate
 * returns.
 */
public final class DetailCardBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout overlay;
    public final ImageView thumbnail;
    public final SwitchedViewBinding header;
    public final ImageView icon;
    public final ProgressBar progress;
    public final ImageView badge;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The parameter order differs from the field order, with thumbnail before overlay. icon and
     * badge are both ImageViews, and title and subtitle are both TextViews, so swapping either
     * pair compiles but binds the wrong views.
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

    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558732, parent, false);
        int id;
        // This view must exist but is not kept. 2131362675, 2131362766 and 2131362767 below are
        // also presence checks only.
        if (((RelativeLayout) ViewBindings.findChildViewById(root, 2131361924)) == null) {
            id = 2131361924;
        } else {
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, 2131362118);
            if (thumbnail == null) {
                id = 2131362118;
            } else {
                RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362424);
                if (overlay == null) {
                    id = 2131362424;
                } else {
                    View headerChild = ViewBindings.findChildViewById(root, 2131362438);
                    if (headerChild == null) {
                        id = 2131362438;
                    } else {
                        // The header child is passed as both view arguments. The header is built
                        // before the remaining checks, so a later missing view discards it.
                        SwitchedViewBinding header = new SwitchedViewBinding(1, headerChild, headerChild);
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362442);
                        if (icon == null) {
                            id = 2131362442;
                        } else {
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, 2131362446);
                            if (progress == null) {
                                id = 2131362446;
                            } else {
                                ImageView badge = (ImageView) ViewBindings.findChildViewById(root, 2131362565);
                                if (badge == null) {
                                    id = 2131362565;
                                } else if (((RelativeLayout) ViewBindings.findChildViewById(root, 2131362675)) == null) {
                                    id = 2131362675;
                                } else if (((RelativeLayout) ViewBindings.findChildViewById(root, 2131362766)) == null) {
                                    id = 2131362766;
                                } else if (((LinearLayout) ViewBindings.findChildViewById(root, 2131362767)) == null) {
                                    id = 2131362767;
                                } else {
                                    TextView title = (TextView) ViewBindings.findChildViewById(root, 2131363366);
                                    if (title == null) {
                                        id = 2131363366;
                                    } else {
                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, 2131363469);
                                        if (subtitle == null) {
                                            id = 2131363469;
                                        } else {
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
        // id holds the first missing ID in check order. Views after it are not examined.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
