/*
 * Inflates the list_item layout, checks that five views exist below its LinearLayout root, and
 * hands them to a new binding. The header_child view is not exposed directly. It is wrapped in a
 * SwitchedViewBinding, passed as both view arguments together with the constant 1, and that
 * wrapper is stored as iconBinding. The remaining lookups fill two ImageViews and two TextViews,
 * with the title taken from the tab_title id.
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

public final class ListItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final SwitchedViewBinding iconBinding;

	@NonNull
	public final ImageView iconOne;

	@NonNull
	public final ImageView iconTwo;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	private ListItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchedViewBinding iconBinding,
			@NonNull ImageView iconOne, @NonNull ImageView iconTwo,
			@NonNull TextView subtitleText, @NonNull TextView titleText) {
		this.rootView = rootView;
		this.iconBinding = iconBinding;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.list_item, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			// iconView is kept as a plain View because the wrapper receives it without a cast.
			View iconView;
			id = R.id.header_child;
			iconView = ViewBindings.findChildViewById(rootView, R.id.header_child);
			if (iconView == null) {
				break missingId;
			}
			// The wrapper is built before the remaining lookups, so it is created even when a
			// later view turns out to be missing and the method then throws.
			SwitchedViewBinding iconBinding = new SwitchedViewBinding(1, iconView, iconView);

			id = R.id.icon_one;
			ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_one);
			if (iconOne == null) {
				break missingId;
			}

			id = R.id.icon_two;
			ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_two);
			if (iconTwo == null) {
				break missingId;
			}

			id = R.id.list_item_subtitle_text;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.list_item_subtitle_text);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.tab_title;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_title);
			if (titleText == null) {
				break missingId;
			}

			// The rootView cast happens only once every lookup has passed; a root of another type
			// fails here with ClassCastException.
			return new ListItemBinding((LinearLayout) rootView, iconBinding, iconOne, iconTwo, subtitleText, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
