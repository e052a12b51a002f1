/*
 * Inflates a row layout rooted at a LinearLayout and binds an image, a progress bar and three text
 * views, checking a sixth view only for presence. inflate is the only way to build an instance. It
 * performs the lookups in a fixed order and stops at the first null, recording that id. It then
 * throws one NullPointerException that names the missing view by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ImageProgressRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;

    private ImageProgressRowBinding(LinearLayout rootView, ImageView icon, ProgressBar progress, TextView title, TextView subtitle, TextView detail) {
        this.rootView = rootView;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final LinearLayout getRootLayout() {
        return rootView;
    }

    public static ImageProgressRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.image_progress_row, parent, false);
        int id;
        // icon_one must exist but is not kept. Because it is checked first, its absence is the one
        // reported even when other views are also missing.
        if (((ImageView) ViewBindings.findChildViewById(root, R.id.icon_one)) == null) {
            id = R.id.icon_one;
        } else {
            // The icon field comes from list_item3_icon, not from icon_one.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.list_item3_icon);
            if (icon == null) {
                id = R.id.list_item3_icon;
            } else {
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                if (progress == null) {
                    id = R.id.progress;
                } else {
                    // The title field is read from the view with id footer_view, and detail below
                    // is read from tab_title, so the field names do not match the ids.
                    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.footer_view);
                    if (title == null) {
                        id = R.id.footer_view;
                    } else {
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.image_progress_row_subtitle);
                        if (subtitle == null) {
                            id = R.id.image_progress_row_subtitle;
                        } else {
                            TextView detail = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
                            if (detail == null) {
                                id = R.id.tab_title;
                            } else {
                                // Reached only when all six lookups succeed. Five of them become
                                // fields; the root is cast to LinearLayout here.
                                return new ImageProgressRowBinding((LinearLayout) root, icon, progress, title, subtitle, detail);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the id set by whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
