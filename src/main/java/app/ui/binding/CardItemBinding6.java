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
 * 2131363384 must exist but is not stored.
 */
public final class CardItemBinding6 implements ViewBinding {
    public final Button button;
    public final ImageView image;
    private final CardView rootView;
    public final TextView subtitle;
    public final TextView titleText;

    private CardItemBinding6(CardView cardView, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.button = button;
        this.image = imageView;
        this.titleText = textView;
        this.subtitle = textView2;
    }

    /**
     * Inflates against viewGroup without attaching. The root must be a CardView.
     */
    public static CardItemBinding6 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(2131558697, viewGroup, false);
        int i = 2131362108;
        Button button = (Button) ViewBindings.findChildViewById(root, 2131362108);
        if (button != null) {
            i = 2131362622;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131362622);
            if (imageView != null) {
                i = 2131363381;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363381);
                if (textView != null) {
                    // The first three ids are set before their checks and the last two in else
                    // branches. In both styles, i ends as the id that failed.
                    if (((CardView) ViewBindings.findChildViewById(root, 2131363384)) != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131363469);
                        if (textView2 != null) {
                            return new CardItemBinding6((CardView) root, button, imageView, textView, textView2);
                        }
                        i = 2131363469;
                    } else {
                        i = 2131363384;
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
