/*
 * Passes a popup menu selection to AssignmentAdapter.onAssignmentMenuItem, together with the
 * content, item and adapter held since construction.
 */
package app.home;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentPopupListener implements PopupMenu.OnMenuItemClickListener
{
	public final AssignmentAdapter owner;
	public final AssignmentContent content;
	public final Item item;

	public AssignmentPopupListener(AssignmentContent content, Item item, AssignmentAdapter owner) {
		this.owner = owner;
		this.content = content;
		this.item = item;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		AssignmentAdapter.onAssignmentMenuItem(menuItem, this.content, this.item, this.owner);
		// True is returned whatever item was picked, marking the click as consumed for PopupMenu
		// even if the adapter ignores it.
		return true;
	}
}
