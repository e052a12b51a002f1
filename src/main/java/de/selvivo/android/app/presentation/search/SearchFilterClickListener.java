/*
 * On click, passes the adapter and list view holder captured at construction to
 * SearchResultAdapter.onConceptPageClick, the same target SearchClickListener uses for type 0.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final SearchResultAdapter fragment;
    public final SearchListViewHolder item;

    public SearchFilterClickListener(SearchResultAdapter fragment, SearchListViewHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.onConceptPageClick(this.fragment, this.item);
    }
}
