/*
 * Inflates an overlay layout rooted at a RelativeLayout and binds one text view, after checking
 * that a second view exists. inflate is the only way to build an instance. It reports the first
 * missing id through a NullPointerException that uses the view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView label;

    private TextOverlayBinding(RelativeLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static TextOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.text_overlay, parent, false);
        int id;
        // empty_state_view must be present but is not kept; it is checked before the label.
        if (ViewBindings.findChildViewById(root, R.id.empty_state_view) == null) {
            id = R.id.empty_state_view;
        } else {
            // The label field comes from the view with id tab_title.
            TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
            if (label == null) {
                id = R.id.tab_title;
            } else {
                // The root is cast to RelativeLayout only once both checks pass.
                return new TextOverlayBinding((RelativeLayout) root, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
