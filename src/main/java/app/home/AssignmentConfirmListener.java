/*
 * Handles a dialog button by posting a ProgressHolder with the item's user assignment id on the
 * default EventBus, then dismissing the dialog. The pressed button index is ignored.
 */
package app.home;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;
import app.presentation.duedate.ProgressHolder;
import de.selvivo.android.dao.model.assignments.Item;

public final class AssignmentConfirmListener implements DialogInterface.OnClickListener
{
	public final Item item;

	public AssignmentConfirmListener(Item item) {
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int n) {
		EventBus.getDefault().post(new ProgressHolder(this.item.getUserAssignmentId()));
		dialogInterface.dismiss();
	}
}
