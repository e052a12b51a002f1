/*
 * Inflates the detail_row layout unattached and maps its required children onto final fields,
 * including a CardHeaderBinding wrapped around the empty_state_inner view. inflate walks ten IDs
 * in a fixed nested order. The first missing one ends in a NullPointerException that names it.
 * linear1 and buttons_container are only checked for presence. The RelativeLayout root is returned
 * by both getRoot and getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootLayout;

	@NonNull
	public final ImageView avatarImage;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView noteText;

	@NonNull
	public final TextView scoreText;

	@NonNull
	public final CardHeaderBinding footerBinding;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final TextView totalText;

	/**
	 * Arguments are assigned by position: the second becomes nameText, the third avatarImage, the
	 * fourth dateText, and so on through totalText. There are six TextView parameters, so a
	 * reordered call in inflate still compiles.
	 */
	private DetailRowBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView relativeLayout,
			@NonNull final ImageView linearLayout, @NonNull final TextView imageView,
			@NonNull final TextView textView, @NonNull final TextView textView2,
			@NonNull final CardHeaderBinding textView3, @NonNull final TextView cardHeaderBinding,
			@NonNull final TextView addLectureVideoButton) {
		this.rootLayout = rootView;
		this.nameText = relativeLayout;
		this.avatarImage = linearLayout;
		this.dateText = imageView;
		this.statusText = textView;
		this.scoreText = textView2;
		this.footerBinding = textView3;
		this.noteText = cardHeaderBinding;
		this.totalText = addLectureVideoButton;
	}

	@NonNull
	public static DetailRowBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent) {
		final var attachToParent = inflater.inflate(R.layout.detail_row, parent, false);

		// n follows the lookup in progress. If note is found but empty_state_inner is not, n holds
		// empty_state_inner when control reaches the throw.
		int n = R.id.name_text;
		var nameText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.name_text);
		if (nameText != null) {
			n = R.id.avatar_image;
			final var avatarImage = (ImageView) ViewBindings.findChildViewById(attachToParent, R.id.avatar_image);
			if (avatarImage != null) {
				n = R.id.detail_row_date_text;
				final var dateText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.detail_row_date_text);
				if (dateText != null) {
					n = R.id.linear1;
					if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, R.id.linear1) != null) {
						n = R.id.caption;
						// The caption ID feeds statusText, the note ID feeds scoreText, and
						// note_text later feeds noteText.
						final var statusText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.caption);
						if (statusText != null) {
							n = R.id.note;
							final var scoreText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.note);
							if (scoreText != null) {
								n = R.id.empty_state_inner;
								final var footerLayout = ViewBindings.findChildViewById(attachToParent, R.id.empty_state_inner);
								if (footerLayout != null) {
									// The footer view is wrapped right away, before the remaining
									// checks, and is passed twice as the same instance.
									final var footerBinding = new CardHeaderBinding(1, footerLayout, footerLayout);
									n = R.id.buttons_container;
									if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, R.id.buttons_container) != null) {
										n = R.id.note_text;
										final var noteText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.note_text);
										if (noteText != null) {
											n = R.id.total_text;
											final var totalText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.total_text);
											if (totalText != null) {
												// The cast requires the layout root to be a
												// RelativeLayout.
												return new DetailRowBinding((RelativeLayout)attachToParent, nameText, avatarImage, dateText, statusText, scoreText, footerBinding, noteText, totalText);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName gives the entry name for n in the message.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						attachToParent.getResources().getResourceName(n)));
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	/** The root under the name the callers read it by. */
	@NonNull
	public RelativeLayout getRootLayout() {
		return rootLayout;
	}
}
