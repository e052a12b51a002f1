/*
 * Inflates the course_item layout unattached and binds its icon, arrow and label views, plus a
 * nested CardHeaderBinding built around the line1_text view. inflate stops at the first of four
 * IDs that is missing and throws an exception naming it. getRoot and getRootLayout both return the
 * same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CourseItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final ImageView arrowImage;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final CardHeaderBinding headerBinding;

	@NonNull
	public final TextView labelText;

	private CourseItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView imageView,
			@NonNull final CardHeaderBinding cardHeaderBinding, @NonNull final ImageView imageView2,
			@NonNull final TextView textView) {
		this.rootLayout = rootView;
		this.iconImage = imageView;
		this.headerBinding = cardHeaderBinding;
		this.arrowImage = imageView2;
		this.labelText = textView;
	}

	@NonNull
	public static CourseItemBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent) {
		final var attachToParent = inflater.inflate(R.layout.course_item, parent, false);
		// n has no initial value. Both branches below assign it before any path can reach the
		// throw, which Java's definite assignment rules require.
		int n;
		final var iconImage = (ImageView) ViewBindings.findChildViewById(attachToParent, R.id.list_item3_icon);
		if (iconImage == null) {
			n = R.id.list_item3_icon;
		} else {
			n = R.id.line1_text;
			// Kept as a plain View and passed to the CardHeaderBinding constructor, with the same
			// instance given twice.
			final var line1Text = ViewBindings.findChildViewById(attachToParent, R.id.line1_text);
			if (line1Text != null) {
				// The header binding is built before the arrow and label checks, so it is
				// discarded if either of those views is missing.
				final var headerBinding = new CardHeaderBinding(1, line1Text, line1Text);
				n = R.id.arrow_image;
				final var arrowImage = (ImageView) ViewBindings.findChildViewById(attachToParent, R.id.arrow_image);
				if (arrowImage != null) {
					n = R.id.tab_title;
					// The label TextView comes from the tab_title ID.
					final var labelText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.tab_title);
					if (labelText != null) {
						return new CourseItemBinding((LinearLayout)attachToParent, iconImage, headerBinding, arrowImage, labelText);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(attachToParent.getResources().getResourceName(n)));
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return this.rootLayout;
	}

	/** The root under the name the callers read it by. */
	@NonNull
	public LinearLayout getRootLayout() {
		return this.rootLayout;
	}
}
