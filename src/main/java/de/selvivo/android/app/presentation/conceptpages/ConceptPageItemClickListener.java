/*
 * Stores an adapter, a position and a Categories item and forwards all three to the static
 * ConceptPagesAdapter.onChildClicked on each click.
 */
package de.selvivo.android.app.presentation.conceptpages;

import android.view.View;

import app.content.Categories;

public final class ConceptPageItemClickListener implements View.OnClickListener {
    public final Categories item;
    /**
     * A final copy taken at construction, so it keeps the value from the moment the listener was
     * created.
     */
    public final int position;
    public final ConceptPagesAdapter presenter;

    public ConceptPageItemClickListener(ConceptPagesAdapter presenter, int position, Categories item) {
        this.presenter = presenter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Categories item = this.item;
        ConceptPagesAdapter.onChildClicked(this.presenter, this.position, item);
    }
}
