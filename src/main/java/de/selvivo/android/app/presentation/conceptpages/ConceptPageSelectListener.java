/*
 * Forwards a click to ConceptSubPageAdapter.onCategoryClicked with the owning adapter and the
 * position stored at construction. The position is final, so it never follows later changes.
 */
package de.selvivo.android.app.presentation.conceptpages;

import android.view.View;

public final class ConceptPageSelectListener implements View.OnClickListener {
    public final ConceptSubPageAdapter owner;
    public final int position;

    public ConceptPageSelectListener(ConceptSubPageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConceptSubPageAdapter.onCategoryClicked(this.owner, this.position);
    }
}
