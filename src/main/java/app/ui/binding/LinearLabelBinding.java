/*
 * Inflates the linear_label layout with a LinearLayout root and keeps the TextView found by
 * tab_title as label. It first requires a view with id line1_text to exist, but only tests it for
 * null and does not keep it. The layout must therefore contain both ids for inflate to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView label;

	private LinearLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
		this.rootView = rootView;
		this.label = label;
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
	public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.linear_label, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.line1_text;
			// No cast is applied here, so a view of any type with this id passes the check.
			if (ViewBindings.findChildViewById(rootView, R.id.line1_text) == null) {
				break missingId;
			}

			id = R.id.tab_title;
			TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_title);
			if (label == null) {
				break missingId;
			}

			// The root is cast only after both lookups have passed, so a wrong root type is
			// reported here as ClassCastException.
			return new LinearLabelBinding((LinearLayout) rootView, label);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
