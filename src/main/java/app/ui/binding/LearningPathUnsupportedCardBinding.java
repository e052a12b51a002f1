/*
 * Inflates the learning_path_unsupported_card layout under a parent without attaching it, and
 * keeps four typed children with the CardView root. Lookups run in a fixed order, and the first
 * missing child decides the id named in the NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a card item with a button, image, title and subtitle. The inner CardView with id
 * R.id.learning_path_unsupported_card_card_view must exist but is not stored.
 */
public final class LearningPathUnsupportedCardBinding implements ViewBinding {
    public final Button button;
    public final ImageView image;
    private final CardView rootView;
    public final TextView subtitle;
    /**
     * titleText holds the view with id R.id.count_text, and subtitle holds the one with id
     * R.id.tab_title.
     */
    public final TextView titleText;

    private LearningPathUnsupportedCardBinding(CardView cardView, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.button = button;
        this.image = imageView;
        this.titleText = textView;
        this.subtitle = textView2;
    }

    public static LearningPathUnsupportedCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup supplies layout params for the root, while attachToRoot false leaves adding
        // the card to the caller.
        View root = layoutInflater.inflate(R.layout.learning_path_unsupported_card, viewGroup, false);
        int i = R.id.learning_path_unsupported_card_button;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.learning_path_unsupported_card_button);
        if (button != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.image_view);
            if (imageView != null) {
                i = R.id.count_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.count_text);
                if (textView != null) {
                    // From this check on, i is set in the else branches instead of before each
                    // lookup. Either way, the throw names the first view that was null.
                    if (((CardView) ViewBindings.findChildViewById(root, R.id.learning_path_unsupported_card_card_view)) != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
                        if (textView2 != null) {
                            // The cast to CardView throws ClassCastException if the layout root
                            // has another type.
                            return new LearningPathUnsupportedCardBinding((CardView) root, button, imageView, textView, textView2);
                        }
                        i = R.id.tab_title;
                    } else {
                        i = R.id.learning_path_unsupported_card_card_view;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
