/*
 * Click listener that reports its adapter position to the adapter's onQuestionItemClicked. The
 * position is captured at construction and not read at click time.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchActionClickListener implements View.OnClickListener {
    public final SearchResultsAdapter owner;
    public final int position;

    public SearchActionClickListener(SearchResultsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onQuestionItemClicked(this.position);
    }
}
