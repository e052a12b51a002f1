/*
 * Inflates the card_container layout and checks that a text view and a card exist below its
 * RelativeLayout root, keeping only the root and the card. inflate is the only way to build one,
 * since the constructor is private. Each lookup stores its id before searching, so a null result
 * breaks out of the labeled block and that id is turned into a resource name for the exception
 * message.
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

public final class CardContainerBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final CardView card;

	private CardContainerBinding(@NonNull RelativeLayout rootView,
			@NonNull CardView card) {
		this.rootView = rootView;
		this.card = card;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public RelativeLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static CardContainerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.card_container, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.card_container_text_view;
			// The text view is only tested for presence and never stored, but the cast still runs:
			// a view with this id that is not a TextView throws ClassCastException.
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.card_container_text_view) == null) {
				break missingId;
			}

			id = R.id.card_container_card;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_container_card);
			if (card == null) {
				break missingId;
			}

			return new CardContainerBinding((RelativeLayout) rootView, card);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
