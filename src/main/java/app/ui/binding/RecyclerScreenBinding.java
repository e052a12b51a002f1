/*
 * Inflates the recycler_screen layout unattached and binds its empty-state text, list and progress
 * bar. inflate checks three IDs in order and throws a NullPointerException naming the first absent
 * one. getRoot and getRootLayout return the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootLayout;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final ProgressBar loadingBar;

	/**
	 * Only inflate calls this private constructor, and it passes only non-null views, so every
	 * instance holds all three.
	 */
	private RecyclerScreenBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView textView,
			@NonNull final RecyclerView recyclerView, @NonNull final ProgressBar progressBar) {
		this.rootLayout = rootView;
		this.emptyText = textView;
		this.itemList = recyclerView;
		this.loadingBar = progressBar;
	}

	@NonNull
	public static RecyclerScreenBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent) {
		final var attachToParent = inflater.inflate(R.layout.recycler_screen, parent, false);

		// n starts at empty_text and advances with each check. If only footer_view is missing, the
		// message names footer_view.
		int n = R.id.empty_text;
		var emptyText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.empty_text);

		if (emptyText != null) {
			n = R.id.recycler_view;
			final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(attachToParent, R.id.recycler_view);

			if (recyclerView != null) {
				n = R.id.footer_view;
				// The ProgressBar is found under the footer_view ID. A view with that ID of
				// another type fails the cast.
				final var progressBar = (ProgressBar) ViewBindings.findChildViewById(attachToParent, R.id.footer_view);
				if (progressBar != null) {
					// The cast requires a RelativeLayout root.
					return new RecyclerScreenBinding((RelativeLayout)attachToParent, emptyText, recyclerView, progressBar);
				}
			}
		}
		throw new NullPointerException(
				"Missing required view with ID: " + attachToParent.getResources().getResourceName(n));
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
