/*
 * Inflates a row layout rooted at a LinearLayout and binds one text view, while three other views
 * must exist without being kept. inflate checks all four in a fixed order, stores the first
 * missing id and throws one NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;

    private TextRowBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final LinearLayout getRootLayout() {
        return rootView;
    }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.text_row, parent, false);
        int id;
        // text_row_view and icon_one are presence checks only and run before the label lookup.
        if (ViewBindings.findChildViewById(root, R.id.text_row_view) == null) {
            id = R.id.text_row_view;
        } else if (((ImageView) ViewBindings.findChildViewById(root, R.id.icon_one)) == null) {
            id = R.id.icon_one;
        } else {
            // The label field comes from tab_title.
            TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
            if (label == null) {
                id = R.id.tab_title;
            } else if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.actions_layout)) == null) {
                id = R.id.actions_layout;
            } else {
                // The root is cast to LinearLayout only after all four checks pass.
                return new TextRowBinding((LinearLayout) root, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
