/*
 * Forwards a row click to AssignmentAdapter.showContentMenu, handing over the clicked view
 * together with the content, assignment item and owning adapter captured at construction.
 */
package app.home;

import android.view.View;

import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentRowClickListener implements View.OnClickListener
{
	public final AssignmentAdapter owner;
	public final Item item;
	public final AssignmentContent content;

	public AssignmentRowClickListener(AssignmentContent content, Item item, AssignmentAdapter owner) {
		this.owner = owner;
		this.item = item;
		this.content = content;
	}

	@Override
	public final void onClick(View view) {
		AssignmentAdapter.showContentMenu(view, this.content, this.item, this.owner);
	}
}
