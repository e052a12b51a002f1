/*
 * Inflates a small list row with a LinearLayout root and binds its icon and label. It fails with a
 * NullPointerException naming the first required id that is not found. The private constructor
 * takes only the root and those two views, so inflate is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    private ListItemBinding2(@NonNull LinearLayout root,
                             @NonNull ImageView icon,
                             @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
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
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated row, not parent, so the
        // LinearLayout cast below applies to the row.
        View view = inflater.inflate(R.layout.list_item2, parent, false);

        int id = R.id.line1_text;
        View childView = ViewBindings.findChildViewById(view, id);
        if (childView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.list_item2_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // findChildViewById returns the first match in child order, so if the row has several
        // views with this id, only the first is reachable through label.
        id = R.id.tab_title;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast after every lookup, so a missing child is reported first; a root that is not a
        // LinearLayout throws ClassCastException.
        LinearLayout root = (LinearLayout) view;
        return new ListItemBinding2(root, icon, label);
    }
}
