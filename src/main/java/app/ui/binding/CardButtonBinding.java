/*
 * Inflates the card button layout and checks four views beneath its CardView root in a fixed
 * nested order. It keeps only the action button and the root. The first missing view ends the
 * chain, and its resource name goes into the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding implements ViewBinding {
    private final CardView rootView;

    public final Button actionButton;

    private CardButtonBinding(CardView cardView, Button button) {
        this.rootView = cardView;
        this.actionButton = button;
    }

    public static CardButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false means the parent only supplies layout parameters and the returned root is
        // not attached, so the caller must add it to a container itself.
        View inflate = layoutInflater.inflate(R.layout.card_button, viewGroup, false);
        // i always holds the ID about to be checked. For example, if the button is found but
        // image_view is missing, i is still R.id.image_view and the message names that resource.
        int i = R.id.card_button_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.card_button_button);
        if (button != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
            if (imageView != null) {
                i = R.id.text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
                if (textView != null) {
                    i = R.id.card_title_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.card_title_text);
                    if (textView2 != null) {
                        // The CardView cast runs only after all four lookups succeed, so a root of
                        // another type fails with ClassCastException rather than the missing-ID
                        // message.
                        return new CardButtonBinding((CardView) inflate, button);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
