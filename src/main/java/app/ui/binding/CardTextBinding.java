/*
 * Inflates the card_text layout, whose root must be a CardView, and collects four required
 * children: a RelativeLayout badge and three TextViews. Lookups run in a fixed order, and the
 * first one that returns null decides which id the NullPointerException names. For example, if
 * secondary_text and tertiary_text are both missing, only secondary_text is reported, because the
 * block is left before tertiary_text is searched. getRoot and getRootCard return the same
 * CardView, the second with its concrete type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final RelativeLayout badge;

	@NonNull
	public final TextView primaryText;

	@NonNull
	public final TextView secondaryText;

	@NonNull
	public final TextView tertiaryText;

	private CardTextBinding(@NonNull CardView rootView,
			@NonNull RelativeLayout badge, @NonNull TextView primaryText,
			@NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
		this.rootView = rootView;
		this.badge = badge;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public CardView getRootCard() {
		return rootView;
	}

	@NonNull
	public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// Passing the parent with attachToRoot false lets the inflater build layout params from it
		// without adding the card to the parent, so the caller must add it.
		View rootView = inflater.inflate(R.layout.card_text, parent, false);
		// This cast runs before any lookup, so a root that is not a CardView fails with
		// ClassCastException rather than the missing-view exception.
		CardView rootCard = (CardView) rootView;
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.card_text_badge;
			RelativeLayout badge = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.card_text_badge);
			if (badge == null) {
				break missingId;
			}

			id = R.id.card_text_primary_text;
			TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_text_primary_text);
			if (primaryText == null) {
				break missingId;
			}

			id = R.id.secondary_text;
			TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
			if (secondaryText == null) {
				break missingId;
			}

			id = R.id.tertiary_text;
			TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tertiary_text);
			if (tertiaryText == null) {
				break missingId;
			}

			return new CardTextBinding(rootCard, badge, primaryText, secondaryText, tertiaryText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
