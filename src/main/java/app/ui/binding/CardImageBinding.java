/*
 * Inflates card_image and keeps its LinearLayout root and the CardView with id card_image_card,
 * which is looked up once at creation. a() and getRoot() hand back the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card;

    private CardImageBinding(@NonNull LinearLayout rootView, @NonNull CardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @NonNull
    public View a() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is allowed, and with attachToRoot false the root is never attached here. If
     * card_image_card is absent, the method throws NullPointerException with its resource name
     * before any binding exists.
     */
    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.card_image, parent, false);
        int id = R.id.card_image_card;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardImageBinding((LinearLayout) rootView, card);
    }
}
