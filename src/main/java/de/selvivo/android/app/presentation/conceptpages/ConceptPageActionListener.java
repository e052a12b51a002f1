/*
 * Sends a view click to one of two static handlers, picked by type. Type 0 calls
 * ConceptPageWebViewActivity.reloadAndHide with a LinearLayout argument. Any other type calls
 * ConceptPageLinkHandler.handleClick with a Category and the clicked view.
 */
package de.selvivo.android.app.presentation.conceptpages;

import android.view.View;
import android.widget.LinearLayout;

import app.adapter.ConceptPageLinkHandler;
import de.selvivo.android.model.Category;

public final class ConceptPageActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The target and argument must match the classes the type expects; a mismatch is only detected
     * as a ClassCastException when the click arrives, not here.
     */
    public ConceptPageActionListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                ConceptPageWebViewActivity.reloadAndHide((ConceptPageWebViewActivity) target, (LinearLayout) argument);
                return;
            default:
                ConceptPageLinkHandler.handleClick((ConceptPageLinkHandler) target, (Category) argument, view);
                return;
        }
    }
}
