/*
 * Forwards each focus change to SearchActivity.onTextInputFocusChanged with the activity and the
 * new focus state; the view itself is not passed.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchActivityFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchActivityFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SearchActivity.onTextInputFocusChanged(this.activity, hasFocus);
    }
}
