/*
 * Click listener shared by two adapters, with the type code choosing the target. 0 sends the click
 * to SearchResultAdapter.onConceptPageClick with a list view holder. Any other value opens a
 * concept page through ConceptPageAdapter for a topic review.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ConceptPageAdapter;
import de.selvivo.android.model.TopicReview;

public final class SearchClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public SearchClickListener(RecyclerView.Adapter adapter, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        // The casts require adapter and item to match the type given; a mismatch throws
        // ClassCastException on click.
        switch (type) {
            case 0:
                SearchResultAdapter.onConceptPageClick((SearchResultAdapter) adapter, (SearchListViewHolder) item);
                return;
            default:
                ConceptPageAdapter.openConceptPage((ConceptPageAdapter) adapter, (TopicReview) item);
                return;
        }
    }
}
