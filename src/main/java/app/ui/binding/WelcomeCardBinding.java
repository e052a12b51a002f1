/*
 * Inflates welcome_card, whose root is a CardView, and keeps one Button from it. Inflation
 * succeeds only when all four looked-up ids are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WelcomeCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Private; reached only from inflate after all four views were found.
     */
    private WelcomeCardBinding(@NonNull CardView rootView, @NonNull Button actionButton, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is not attached to parent; the caller adds it where needed.
     */
    @NonNull
    public static WelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.welcome_card, parent, false);
        int id;
        missingId: {
            // Lookups run in the order icon_view, movement_link_text_view,
            // movement_link_komponent_icon, movementlinkupdatetext, and the first null ends the
            // search with id naming that view. For example, a card without movementlinkupdatetext
            // fails after the three earlier lookups succeed.
            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.movement_link_text_view;
                // The view under movement_link_text_view is cast to Button and becomes
                // actionButton; a view of a different class here throws ClassCastException.
                Button movementLinkTextView = (Button) ViewBindings.findChildViewById(rootView, id);
                if (movementLinkTextView != null) {
                    id = R.id.movement_link_komponent_icon;
                    ImageView movementLinkKomponentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (movementLinkKomponentIcon != null) {
                        id = R.id.movementlinkupdatetext;
                        TextView movementlinkupdatetext = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (movementlinkupdatetext != null) {
                            // The CardView cast runs only after all four views are found.
                            return new WelcomeCardBinding((CardView) rootView, movementLinkTextView, movementLinkKomponentIcon);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
