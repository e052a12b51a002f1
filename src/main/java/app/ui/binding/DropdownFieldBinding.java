/*
 * Inflates the dropdown_field layout, whose root is a material TextInputLayout, and finds the one
 * AutoCompleteTextView below it. If that view is absent, it throws NullPointerException naming the
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFieldBinding implements ViewBinding {
	@NonNull
	private final TextInputLayout rootView;

	@NonNull
	public final AutoCompleteTextView dropdown;

	private DropdownFieldBinding(@NonNull TextInputLayout rootView,
			@NonNull AutoCompleteTextView dropdown) {
		this.rootView = rootView;
		this.dropdown = dropdown;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static DropdownFieldBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// The parent only supplies layout params because attachToRoot is false; the returned view
		// is not yet in any hierarchy.
		View rootView = inflater.inflate(R.layout.dropdown_field, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.dropdown;
			AutoCompleteTextView dropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.dropdown);
			if (dropdown == null) {
				break missingId;
			}

			// The root is cast only after the lookup succeeds, so a root of another type surfaces
			// as ClassCastException at this point.
			return new DropdownFieldBinding((TextInputLayout) rootView, dropdown);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
