/*
 * Popup menu listener that hands every chosen item to the fragment's static handleOptionsMenuItem.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener
{
    public final SpacedRepetitionQuestionFragment fragment;

    public PopupMenuListener(final SpacedRepetitionQuestionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item)
    {
        SpacedRepetitionQuestionFragment.handleOptionsMenuItem(fragment, item);
        // Always reports the click as consumed, whatever the item.
        return true;
    }
}
