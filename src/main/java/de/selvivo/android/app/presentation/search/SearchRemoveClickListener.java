/*
 * Click listener that passes its position to the adapter's onLessonItemClicked. The position is
 * stored at construction and not refreshed later.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchRemoveClickListener implements View.OnClickListener {
    public final SearchResultsAdapter owner;
    public final int position;

    public SearchRemoveClickListener(SearchResultsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onLessonItemClicked(this.position);
    }
}
