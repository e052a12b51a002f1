/*
 * Inflates the shimmer card list layout and checks six children beneath its CardView root in a
 * nested order. It stores all six, with the shimmer include wrapped as a
 * ShimmerPlaceholderBinding. That include must pass its own three-child check inside
 * ShimmerPlaceholderBinding.bind before action_button is looked up. A missing view throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCardListBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Bound from image_view. CardButtonBinding also checks this ID, along with text_view and
     * card_title_text.
     */
    public final ImageView iconImage;

    /**
     * Bound from text_view.
     */
    public final TextView titleText;

    /**
     * Bound from card_title_text.
     */
    public final TextView subtitleText;

    /**
     * Bound from recycler_view.
     */
    public final RecyclerView recyclerView;

    /**
     * Built from shimmer_card_list_view. bind requires that view to be a ShimmerFrameLayout
     * holding three placeholder children, or it throws.
     */
    public final ShimmerPlaceholderBinding shimmerSection;

    public final Button actionButton;

    private ShimmerCardListBinding(CardView cardView, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView, ShimmerPlaceholderBinding shimmerPlaceholderBinding, Button button) {
        this.rootView = cardView;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.recyclerView = recyclerView;
        this.shimmerSection = shimmerPlaceholderBinding;
        this.actionButton = button;
    }

    public static ShimmerCardListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attach is false, so the caller adds the root to the hierarchy.
        View inflate = layoutInflater.inflate(R.layout.shimmer_card_list, viewGroup, false);
        // i names the ID under test. For example, if the first three views are found but
        // recycler_view is missing, the message names recycler_view.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
        if (imageView != null) {
            i = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
            if (textView != null) {
                i = R.id.card_title_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.card_title_text);
                if (textView2 != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.shimmer_card_list_view;
                        View find = ViewBindings.findChildViewById(inflate, R.id.shimmer_card_list_view);
                        if (find != null) {
                            // Any exception from the include's bind leaves inflate before
                            // action_button is checked.
                            ShimmerPlaceholderBinding bind = ShimmerPlaceholderBinding.bind(find);
                            i = R.id.action_button;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.action_button);
                            if (button != null) {
                                return new ShimmerCardListBinding((CardView) inflate, imageView, textView, textView2, recyclerView, bind, button);
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as CardView.
     */
    public CardView getRootLayout() {
        return rootView;
    }
}
