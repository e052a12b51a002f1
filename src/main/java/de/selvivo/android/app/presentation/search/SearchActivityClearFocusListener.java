/*
 * Forwards each focus change of the view it is set on to SearchActivity.onQueryFocusChanged, with
 * the activity and whether focus was gained.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchActivityClearFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchActivityClearFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SearchActivity.onQueryFocusChanged(this.activity, hasFocus);
    }
}
