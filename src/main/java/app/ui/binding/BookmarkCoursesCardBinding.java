/*
 * Wraps an already inflated card layout whose root is a RelativeLayout, looking up its child views
 * by id once in bind and keeping typed references to them. bind checks five ids in a fixed order
 * and builds the object only when every one is present. Otherwise it throws, naming the first id
 * that was not found. The fields are final, so a binding keeps the views it found at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BookmarkCoursesCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView footerText;

    /**
     * Private: instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private BookmarkCoursesCardBinding(@NonNull RelativeLayout rootView, @NonNull Button primaryButton, @NonNull CardView card, @NonNull RecyclerView list, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.card = card;
        this.list = list;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id in id before searching. When a check fails and control falls out
     * of the labeled block, id still names the view that was missing. For example, if
     * back_button_layout resolves but card_view does not, the message carries the resource name of
     * card_view and no later id is searched.
     */
    @NonNull
    public static BookmarkCoursesCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button_layout;
            Button backButtonLayout = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButtonLayout != null) {
                id = R.id.card_view;
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = R.id.html_container;
                    RecyclerView htmlContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (htmlContainer != null) {
                        // summary_text must be present for bind to succeed, but none of the fields
                        // keeps that view.
                        id = R.id.summary_text;
                        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (summaryText != null) {
                            id = R.id.title_top;
                            TextView titleTop = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleTop != null) {
                                // The root is cast to RelativeLayout only here, after all five
                                // lookups, so a root of another type fails with ClassCastException
                                // instead of the missing-id error. footerText receives the
                                // title_top view.
                                return new BookmarkCoursesCardBinding((RelativeLayout) rootView, backButtonLayout, cardView, htmlContainer, titleTop);
                            }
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
