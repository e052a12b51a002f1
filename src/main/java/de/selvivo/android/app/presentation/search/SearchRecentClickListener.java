/*
 * On click, calls SearchResultAdapter.onQuestionClick with the adapter and the question card view
 * holder captured when the listener was built.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchRecentClickListener implements View.OnClickListener {
    public final SearchResultAdapter fragment;
    public final SearchCardViewHolder item;

    public SearchRecentClickListener(SearchResultAdapter fragment, SearchCardViewHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.onQuestionClick(this.fragment, this.item);
    }
}
