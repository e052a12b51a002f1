/*
 * Runnable whose type code picks the fragment task it runs: 0 runs
 * SearchResultsFragment.runPostedTask, and any other value runs QbankWebFragment.restoreProgress.
 */
package de.selvivo.android.app.presentation.search;

import app.privovan.QbankWebFragment;
import app.ui.RefreshableFragment;

public final class SearchRunnable implements Runnable {
    public final int type;
    public final RefreshableFragment fragment;

    public SearchRunnable(RefreshableFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        RefreshableFragment fragment = this.fragment;
        // The stored RefreshableFragment is cast to the class for its type, so it must be that
        // subclass when run, or a ClassCastException follows.
        switch (i) {
            case 0:
                SearchResultsFragment.runPostedTask((SearchResultsFragment) fragment);
                return;
            default:
                QbankWebFragment.restoreProgress((QbankWebFragment) fragment);
                return;
        }
    }
}
