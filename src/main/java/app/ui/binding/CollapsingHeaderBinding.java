/*
 * Wraps a header view that is already inflated instead of inflating one. bind checks for a single
 * required text view and casts the given view to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root. The text view with id R.id.collapsing_header_text_view must exist but is not kept.
 */
public final class CollapsingHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private CollapsingHeaderBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static CollapsingHeaderBinding bind(View view) {
        // The lookup searches the children of view, not view itself, so the text view must sit
        // inside the root.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.collapsing_header_text_view)) != null) {
            // A view that is not a LinearLayout fails here with ClassCastException rather than
            // with the NullPointerException below.
            return new CollapsingHeaderBinding((LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.collapsing_header_text_view)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }
}
