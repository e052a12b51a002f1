/*
 * On click, calls SearchResultAdapter.onLessonClick with the adapter and the footer view holder,
 * both captured when the listener was created.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchCancelClickListener implements View.OnClickListener {
    public final SearchResultAdapter fragment;
    public final SearchFooterViewHolder item;

    public SearchCancelClickListener(SearchResultAdapter fragment, SearchFooterViewHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.onLessonClick(this.fragment, this.item);
    }
}
