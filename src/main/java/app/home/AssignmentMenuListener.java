/*
 * Sends a popup menu selection to AssignmentAdapter.onProgressMenuItem, together with the content,
 * item and adapter captured at construction.
 */
package app.home;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentMenuListener implements PopupMenu.OnMenuItemClickListener
{
	public final AssignmentAdapter owner;
	public final Item item;
	public final AssignmentContent content;

	public AssignmentMenuListener(AssignmentContent content, Item item, AssignmentAdapter owner) {
		this.owner = owner;
		this.item = item;
		this.content = content;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		AssignmentAdapter.onProgressMenuItem(menuItem, this.content, this.item, this.owner);
		// Returning true tells PopupMenu that the click was consumed, for every item and whatever
		// the adapter did with it.
		return true;
	}
}
