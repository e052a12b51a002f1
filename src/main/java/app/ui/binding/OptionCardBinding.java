/*
 * Inflates option_card into a CardView root and binds one button, three text views and an image.
 * inflate checks six ids in order, including card_layout, a ConstraintLayout that must be present
 * but is not stored. The first missing id ends inflation with a NullPointerException naming it.
 * Field names differ from the ids they hold: valueText comes from tab_title and secondaryText from
 * count_text. The lookups in inflate are therefore the reference for which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OptionCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView valueText;

    private OptionCardBinding(@NonNull CardView rootCard,
                             @NonNull Button button,
                             @NonNull TextView primaryText,
                             @NonNull ImageView iconImage,
                             @NonNull TextView secondaryText,
                             @NonNull TextView valueText) {
        this.rootCard = rootCard;
        this.button = button;
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static OptionCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, when given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.option_card, parent, false);
        int buttonId = R.id.toolbar_recycler_button;
        Button button = (Button) ViewBindings.findChildViewById(root, buttonId);
        if (button != null) {
            // card_layout is only checked for presence. If it is missing, inflation fails like it
            // does for any other id.
            buttonId = R.id.card_layout;
            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, buttonId);
            if (cardLayout != null) {
                buttonId = R.id.primary_text;
                TextView primaryText = (TextView) ViewBindings.findChildViewById(root, buttonId);
                if (primaryText != null) {
                    buttonId = R.id.tab_icon;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, buttonId);
                    if (iconImage != null) {
                        buttonId = R.id.count_text;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, buttonId);
                        if (secondaryText != null) {
                            buttonId = R.id.tab_title;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(root, buttonId);
                            if (valueText != null) {
                                // The cast requires the layout's top element to be a CardView; any
                                // other class throws ClassCastException here.
                                return new OptionCardBinding((CardView) root, button, primaryText, iconImage, secondaryText, valueText);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tab_icon is missing, buttonId equals R.id.tab_icon at this point, so the
        // message reports tab_icon although the variable is named after the button.
        String missingId = root.getResources().getResourceName(buttonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public CardView getRootCard() {
        // Same view as getRoot, typed as CardView.
        return rootCard;
    }
}
