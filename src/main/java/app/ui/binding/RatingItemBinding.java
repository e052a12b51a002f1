/*
 * Binds an already-inflated rating row, a LinearLayout that holds a RatingBar and a TextView. bind
 * checks the bar and then the text view, and throws a NullPointerException with the id of
 * whichever is missing first. DetailScreenBinding uses it for its included rating view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RatingItemBinding implements ViewBinding {
    public final LinearLayout layout;
    public final RatingBar ratingBar;
    private final LinearLayout rootView;
    public final TextView text;

    private RatingItemBinding(LinearLayout linearLayout, RatingBar ratingBar, TextView textView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ratingBar = ratingBar;
        this.text = textView;
        this.layout = linearLayout2;
    }

    public static RatingItemBinding bind(View view) {
        // i moves to the text view id only after the bar is found, so a missing bar is reported as
        // R.id.rating_bar.
        int i = R.id.rating_bar;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
        if (ratingBar != null) {
            i = R.id.rating_item_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rating_item_text_view);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                // The same LinearLayout is passed twice, so rootView and layout always refer to
                // one view object.
                return new RatingItemBinding(linearLayout, ratingBar, textView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
