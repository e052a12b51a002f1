/*
 * Passes a list item click to SearchActivity.onSuggestionClicked with the activity, the parent
 * adapter view and the position. The clicked view and the row id are dropped.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;
import android.widget.AdapterView;

public final class SearchActivityItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public SearchActivityItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchActivity.onSuggestionClicked(this.activity, parent, position);
    }
}
