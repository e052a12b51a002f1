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

/**
 * Binding for a detail row with a RelativeLayout root. All fields are non-null after inflate.
 */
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
	 * Fields are filled by position, not by parameter name. For example, the second argument
	 * becomes nameText, the third avatarImage and the seventh footerBinding.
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
		final var attachToParent = inflater.inflate(2131558736, parent, false);

		// n is set to each ID before its lookup, so the exception names the view that failed.
		int n = 2131361896;
		var nameText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131361896);
		if (nameText != null) {
			n = 2131362118;
			final var avatarImage = (ImageView) ViewBindings.findChildViewById(attachToParent, 2131362118);
			if (avatarImage != null) {
				n = 2131362119;
				final var dateText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362119);
				if (dateText != null) {
					n = 2131362335;
					// Checked for presence only; absence still aborts inflation.
					if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, 2131362335) != null) {
						n = 2131362370;
						final var statusText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362370);
						if (statusText != null) {
							n = 2131362559;
							final var scoreText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362559);
							if (scoreText != null) {
								n = 2131362756;
								final var footerLayout = ViewBindings.findChildViewById(attachToParent, 2131362756);
								if (footerLayout != null) {
									// The same view is passed as both view arguments. It is
									// created only after the null check.
									final var footerBinding = new CardHeaderBinding(1, footerLayout, footerLayout);
									n = 2131362765;
									if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, 2131362765) != null) {
										n = 2131362982;
										final var noteText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362982);
										if (noteText != null) {
											n = 2131363464;
											final var totalText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131363464);
											if (totalText != null) {
												// Six parameters are TextViews, so a misordered
												// argument here would compile and bind the wrong
												// view.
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
		// getResourceName throws Resources.NotFoundException if n has no resource name.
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
