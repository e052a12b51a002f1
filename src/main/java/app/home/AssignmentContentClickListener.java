/*
 * Forwards a view click to AssignmentAdapter.openAssignmentContent with the content, item and
 * adapter fixed at construction. Unlike the menu-showing listeners, it does not pass the clicked
 * view itself on.
 */
package app.home;

import android.view.View;

import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentContentClickListener implements View.OnClickListener
{
	public final AssignmentAdapter owner;
	public final AssignmentContent content;
	public final Item item;

	public AssignmentContentClickListener(AssignmentContent content, Item item, AssignmentAdapter owner) {
		this.owner = owner;
		this.content = content;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		AssignmentAdapter.openAssignmentContent(this.content, this.item, this.owner);
	}
}
