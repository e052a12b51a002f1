/*
 * Global-layout callback for the discussion view. After each layout pass it does nothing while the
 * fragment reports being paused. Otherwise it posts a KeyboardVisibilityChecker for the binding,
 * set to run 100 ms later.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import app.ui.binding.SearchListBinding;

import android.os.Handler;
import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final DiscussionFragment owner;
	final SearchListBinding target;

	LayoutReadyListener(DiscussionFragment fragment, SearchListBinding binding) {
		this.owner = fragment;
		this.target = binding;
	}

	@Override
	public final void onGlobalLayout() {
		if(DiscussionFragment.isPaused(this.owner)) {
			return;
		}
		Handler handler = new Handler();
		handler.postDelayed(new KeyboardVisibilityChecker(this.target, this), 100);
	}
}
