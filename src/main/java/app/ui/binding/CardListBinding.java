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

/**
 * Card binding whose root is the CardView itself. All fields are non-null after inflate.
 */
public final class CardListBinding implements ViewBinding {
	@NonNull
	private final CardView rootCard;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final TextView titleText;

	/**
	 * Here the root is the third parameter, not the first, so callers must pass the CardView in
	 * that slot.
	 */
	private CardListBinding(@NonNull final Button button, @NonNull final TextView textView,
			@NonNull final CardView cardView, @NonNull final RecyclerView recyclerView) {
		this.rootCard = cardView;
		this.actionButton = button;
		this.titleText = textView;
		this.itemList = recyclerView;
	}

	@NonNull
	public static CardListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
		final var attachToParent = inflater.inflate(2131558659, parent, false);

		// n tracks the ID about to be checked, so the exception names the first missing view.
		int n = 2131362622;
		if ((ImageView) ViewBindings.findChildViewById(attachToParent, 2131362622) != null) {
			n = 2131362625;
			final var itemText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362625);
			if (itemText != null) {
				n = 2131362627;
				if ((TextView) ViewBindings.findChildViewById(attachToParent, 2131362627) != null) {
					n = 2131362700;
					final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(attachToParent, 2131362700);
					if (recyclerView != null) {
						n = 2131363309;
						final var actionButton = (Button) ViewBindings.findChildViewById(attachToParent, 2131363309);
						if (actionButton != null) {
							// The TextView looked up just after the first check becomes titleText.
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

	/**
	 * Declared as View although the stored root is the CardView.
	 */
	@NonNull
	@Override
	public View getRoot() {
		return rootCard;
	}
}
