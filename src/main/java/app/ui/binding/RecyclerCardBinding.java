/*
 * Inflates recycler_card into a CardView root holding a button, a title and a RecyclerView.
 * inflate looks up toolbar_recycler_button, card_title_text and recycler_view in that order. The
 * first one missing ends it with a NullPointerException naming that id, so every field of a
 * returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    private RecyclerCardBinding(@NonNull CardView rootCard,
                                @NonNull Button button,
                                @NonNull TextView titleText,
                                @NonNull RecyclerView itemList) {
        this.rootCard = rootCard;
        this.button = button;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller attaches the card. A non-null parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.recycler_card, parent, false);
        int buttonId = R.id.toolbar_recycler_button;
        Button button = (Button) ViewBindings.findChildViewById(root, buttonId);
        if (button != null) {
            buttonId = R.id.card_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, buttonId);
            if (titleText != null) {
                buttonId = R.id.recycler_view;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(root, buttonId);
                if (itemList != null) {
                    // The cast requires the layout's top element to be a CardView; any other class
                    // throws ClassCastException here.
                    return new RecyclerCardBinding((CardView) root, button, titleText, itemList);
                }
            }
        }
        // Example: if card_title_text is missing, buttonId was advanced to it before the failed
        // check, so the message names card_title_text and not the button.
        String missingId = root.getResources().getResourceName(buttonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
