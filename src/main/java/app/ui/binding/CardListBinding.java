/*
 * Inflates the card_list layout unattached and gathers its required child views into final fields.
 * inflate checks five IDs in a fixed order and throws on the first one missing. It keeps the card
 * root, the action button, the list and the text_view text; the other views only have to exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
	@NonNull
	private final CardView rootCard;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final TextView titleText;

	private CardListBinding(@NonNull final Button button, @NonNull final TextView textView,
			@NonNull final CardView cardView, @NonNull final RecyclerView recyclerView) {
		this.rootCard = cardView;
		this.actionButton = button;
		this.titleText = textView;
		this.itemList = recyclerView;
	}

	@NonNull
	public static CardListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
		// With false, parent only supplies layout parameters, so the caller must add getRoot() to
		// a hierarchy itself.
		final var attachToParent = inflater.inflate(R.layout.card_list, parent, false);

		// n tracks the ID under test, so the throw names the first missing view: if image_view
		// exists but text_view does not, n is text_view when the chain falls through.
		int n = R.id.image_view;
		if ((ImageView) ViewBindings.findChildViewById(attachToParent, R.id.image_view) != null) {
			n = R.id.text_view;
			final var itemText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.text_view);
			if (itemText != null) {
				n = R.id.card_title_text;
				if ((TextView) ViewBindings.findChildViewById(attachToParent, R.id.card_title_text) != null) {
					n = R.id.recycler_view;
					final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(attachToParent, R.id.recycler_view);
					if (recyclerView != null) {
						n = R.id.action_button;
						final var actionButton = (Button) ViewBindings.findChildViewById(attachToParent, R.id.action_button);
						if (actionButton != null) {
							// The cast requires the layout root to be a CardView, otherwise a
							// ClassCastException is thrown here.
							return new CardListBinding(
									actionButton, itemText,
									(CardView)attachToParent, recyclerView);
						}
					}
				}
			}
		}
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						attachToParent.getResources().getResourceName(n)));
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootCard;
	}
}
