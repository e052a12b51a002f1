/*
 * Inflates the progress_row layout and finds its ProgressBar. The RelativeLayout root is stored
 * both as rootView and as content, so getRoot, getRootLayout and the content field all return one
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProgressRowBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout content;

	@NonNull
	public final ProgressBar progress;

	private ProgressRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
			@NonNull ProgressBar progress) {
		this.rootView = rootView;
		this.content = content;
		this.progress = progress;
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
	public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.progress_row, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			// The cast comes before any id is assigned: a root of another type throws
			// ClassCastException here instead of reaching the missing-view path.
			RelativeLayout content = (RelativeLayout) rootView;

			id = R.id.progress_row_progress;
			ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_row_progress);
			if (progress == null) {
				break missingId;
			}

			return new ProgressRowBinding(content, content, progress);
		}
		// Only reachable when the progress bar lookup returns null, so id is always
		// progress_row_progress here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
