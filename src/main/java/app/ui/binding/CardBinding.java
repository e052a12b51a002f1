/*
 * Inflates the card layout, resolves each required child by id in a fixed order, and exposes the
 * ones a caller uses as final fields beside a RelativeLayout root. The first absent id ends
 * inflation with a NullPointerException carrying that id's resource name, so a partly built
 * binding is never returned. The empty-state child is not kept as a raw view but wrapped in a
 * CardHeaderBinding. The final root cast throws ClassCastException if the layout's top element is
 * not a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView note;
    @NonNull
    public final CardHeaderBinding emptyState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondaryButton;

    /**
     * Private, so inflate is the only way to build a CardBinding and every field has passed its
     * null check first.
     */
    private CardBinding(@NonNull RelativeLayout root,
                        @NonNull TextView title,
                        @NonNull Button primaryButton,
                        @NonNull ImageView image,
                        @NonNull TextView subtitle,
                        @NonNull TextView caption,
                        @NonNull TextView note,
                        @NonNull CardHeaderBinding emptyState,
                        @NonNull RecyclerView recyclerView,
                        @NonNull Button secondaryButton) {
        this.root = root;
        this.title = title;
        this.primaryButton = primaryButton;
        this.image = image;
        this.subtitle = subtitle;
        this.caption = caption;
        this.note = note;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot false makes inflate return the inflated layout itself rather than parent;
        // parent only supplies layout parameters for it.
        View view = inflater.inflate(R.layout.card, parent, false);

        // id is reassigned before each lookup so the error message names the id just searched.
        // findChildViewById looks below the root, not at the root itself, and returns the first
        // match in child order. A match of another class than the variable's type throws
        // ClassCastException at the assignment.
        int id = R.id.name_text;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.primary_button;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.avatar_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.detail_row_date_text;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.linear1;
        LinearLayout leftContainer = ViewBindings.findChildViewById(view, id);
        if (leftContainer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.caption;
        TextView caption = ViewBindings.findChildViewById(view, id);
        if (caption == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.note;
        TextView note = ViewBindings.findChildViewById(view, id);
        if (note == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.empty_state_inner;
        View emptyStateInner = ViewBindings.findChildViewById(view, id);
        if (emptyStateInner == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same found view is passed for both view arguments, with 1 as the first argument;
        // CardHeaderBinding decides what those mean.
        CardHeaderBinding emptyState = new CardHeaderBinding(
                1,
                emptyStateInner,
                emptyStateInner
        );

        id = R.id.buttons_container;
        LinearLayout buttonsContainer = ViewBindings.findChildViewById(view, id);
        if (buttonsContainer == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.avatar;
        ImageView rightImage = ViewBindings.findChildViewById(view, id);
        if (rightImage == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.card_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.card_secondary_button;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after every lookup, so a missing child is reported before a wrong root
        // type would be.
        RelativeLayout root = (RelativeLayout) view;
        // Arguments must follow the constructor's parameter order. title, subtitle, caption and
        // note are all TextViews, and primaryButton and secondaryButton are both Buttons, so a
        // swap among them compiles but binds the wrong view.
        return new CardBinding(root, title, primaryButton, image, subtitle, caption, note, emptyState, recyclerView, secondaryButton);
    }
}
