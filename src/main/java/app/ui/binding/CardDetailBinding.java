/*
 * Inflates the card_detail layout and wraps its root CardView and four required child views in a
 * view binding. The static inflate method is the only way to build an instance. It looks each
 * child up by id in a fixed order and stops at the first one that is absent, throwing an exception
 * that names that id. Callers reach the views through the public final fields and attach getRoot
 * to their hierarchy themselves.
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

public final class CardDetailBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private CardDetailBinding(@NonNull Button button,
                              @NonNull ImageView iconImage,
                              @NonNull TextView titleText,
                              @NonNull TextView valueText,
                              @NonNull CardView rootCard) {
        this.rootCard = rootCard;
        this.button = button;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent) {
        // With attachToRoot false, a non-null parent only supplies layout params for the root, and
        // the caller decides when to add the card to it.
        View root = inflater.inflate(R.layout.card_detail, parent, false);
        // One id variable is advanced before each lookup, so after a failed check it still holds
        // the id of the view that was missing.
        int buttonId = R.id.toolbar_recycler_button;
        Button button = (Button) ViewBindings.findChildViewById(root, buttonId);
        if (button != null) {
            buttonId = R.id.image_view;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, buttonId);
            if (iconImage != null) {
                buttonId = R.id.text_view;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, buttonId);
                if (titleText != null) {
                    buttonId = R.id.card_title_text;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(root, buttonId);
                    if (valueText != null) {
                        // The cast requires the layout's top element to be a CardView; any other
                        // class throws ClassCastException here.
                        return new CardDetailBinding(button, iconImage, titleText, valueText, (CardView) root);
                    }
                }
            }
        }
        // Example: if the button and image_view resolve but text_view does not, buttonId holds
        // R.id.text_view at this point. The message then ends with its full resource name, in
        // package:id/entry form.
        String missingId = root.getResources().getResourceName(buttonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
