/*
 * On each click, calls ConceptSubPageAdapter.onSubPageClicked with the owner and the fixed
 * position captured when the listener was built. The view that was clicked is not passed on.
 */
package de.selvivo.android.app.presentation.conceptpages;

import android.view.View;

public final class ConceptPageToggleListener implements View.OnClickListener {
    public final ConceptSubPageAdapter owner;
    public final int position;

    public ConceptPageToggleListener(ConceptSubPageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConceptSubPageAdapter.onSubPageClicked(this.owner, this.position);
    }
}
