/*
 * Binds an already-inflated LinearLayout that must contain one TextView and keeps both. A missing
 * text view throws a NullPointerException naming R.id.text_layout_text_view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
    public final TextView text;
    private final LinearLayout rootView;

    private TextLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.text = textView;
    }

    public static TextLayoutBinding bind(View view) {
        // Only one child is checked, so no tracking variable is needed and the id is written
        // directly in the throw.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_layout_text_view);
        if (textView != null) {
            // A root that is not a LinearLayout throws ClassCastException here.
            return new TextLayoutBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_layout_text_view)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }
}
