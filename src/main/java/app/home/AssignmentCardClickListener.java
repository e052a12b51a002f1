/*
 * Forwards a click to AssignmentAdapter.showAssignmentMenu, passing the clicked view along with
 * the content, assignment item and owning adapter captured at construction. The listener holds no
 * state beyond those three references.
 */
package app.home;

import android.view.View;

import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentCardClickListener implements View.OnClickListener
{
	public final AssignmentAdapter owner;
	public final AssignmentContent content;
	public final Item item;

	public AssignmentCardClickListener(AssignmentContent content, Item item, AssignmentAdapter owner) {
		this.owner = owner;
		this.content = content;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		AssignmentAdapter.showAssignmentMenu(view, this.content, this.item, this.owner);
	}
}
