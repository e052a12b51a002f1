/*
 * On click, calls SearchResultAdapter.onCourseClick with the adapter and the footer view holder
 * captured at construction; the clicked view is not passed on.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchResultAdapter fragment;
    public final SearchFooterViewHolder item;

    public SearchHistoryClickListener(SearchResultAdapter fragment, SearchFooterViewHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.onCourseClick(this.fragment, this.item);
    }
}
