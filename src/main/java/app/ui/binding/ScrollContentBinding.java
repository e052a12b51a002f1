/*
 * Inflates the scroll_content layout, requires two RelativeLayouts below its NestedScrollView
 * root, and keeps only the root. getRoot and getRootScrollView return the same scroll view, the
 * second typed as NestedScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;

	private ScrollContentBinding(@NonNull NestedScrollView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public NestedScrollView getRootScrollView() {
		return rootView;
	}

	@NonNull
	public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.scroll_content, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.constraint_layout;
			// The result is discarded, but the cast still runs: a view with this id that is not a
			// RelativeLayout throws ClassCastException rather than passing the check.
			if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_layout) == null) {
				break missingId;
			}

			id = R.id.main_content;
			if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.main_content) == null) {
				break missingId;
			}

			// The root cast comes only after both checks pass.
			return new ScrollContentBinding((NestedScrollView) rootView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
