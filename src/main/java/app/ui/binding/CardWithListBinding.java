/*
 * Inflates the card_with_list layout unattached and binds its required children to final fields.
 * inflate looks up six IDs in order, starting with the action button, and throws a
 * NullPointerException naming the first absent one. image_view and card_title_text are only
 * checked, never kept. The card root is held privately and exposed through getRoot.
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

public final class CardWithListBinding implements ViewBinding {
	@NonNull
	private final CardView rootCard;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final TextView titleText;

	/**
	 * Only inflate calls this. The two TextView parameters share a type, so swapping the titleText
	 * and footerText arguments would still compile but bind the wrong views.
	 */
	private CardWithListBinding(@NonNull final CardView cardView, @NonNull final Button button,
			@NonNull final TextView textView, @NonNull final RecyclerView recyclerView,
			@NonNull final TextView textView2) {
		this.rootCard = cardView;
		this.actionButton = button;
		this.titleText = textView;
		this.itemList = recyclerView;
		this.footerText = textView2;
	}

	@NonNull
	public static CardWithListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
		final var attachToParent = inflater.inflate(R.layout.card_with_list, parent, false);

		// id is advanced before each lookup. If every view up to recycler_view is present but
		// footer_text is not, the message carries the name of footer_text.
		int id = R.id.card_with_list_action_button;

		var actionButton = (Button) ViewBindings.findChildViewById(attachToParent, R.id.card_with_list_action_button);
		if (actionButton != null) {
			id = R.id.image_view;
			if ((ImageView) ViewBindings.findChildViewById(attachToParent, R.id.image_view) != null) {
				id = R.id.text_view;
				final var titleText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.text_view);
				if (titleText != null) {
					id = R.id.card_title_text;
					if ((TextView) ViewBindings.findChildViewById(attachToParent, R.id.card_title_text) != null) {
						id = R.id.recycler_view;
						final var itemList = (RecyclerView) ViewBindings.findChildViewById(attachToParent, R.id.recycler_view);
						if (itemList != null) {
							id = R.id.footer_text;
							final var footerText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.footer_text);
							if (footerText != null) {
								// The root cast assumes the layout's top view is a CardView.
								return new CardWithListBinding((CardView) attachToParent, actionButton, titleText, itemList, footerText);
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric ID into its package:type/entry name for the message.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						attachToParent.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootCard;
	}
}
