/*
 * Click listener that passes its position to the adapter's onConceptItemClicked, using the
 * position captured at construction rather than the current one.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

public final class SearchSecondaryClickListener implements View.OnClickListener {
    public final SearchResultsAdapter owner;
    public final int position;

    public SearchSecondaryClickListener(SearchResultsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onConceptItemClicked(this.position);
    }
}
