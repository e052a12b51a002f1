package app.home;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;
import app.presentation.duedate.ProgressHolder;
import de.selvivo.android.dao.model.assignments.Item;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener
{
	/**
	 * 0: the target is an Item whose assignment event is posted; otherwise the target is a
	 * SyncStatusFragment that handles the click.
	 */
	public final int kind;

	public final Object target;

	public ItemDialogClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Kind 0 dismisses the dialog itself after posting. Other kinds leave dismissal to
		// onResetConfirmed. The target must match the kind or the cast throws.
		switch (this.kind) {
			case 0:
				Item dueDate = (Item) this.target;
				EventBus.getDefault().post(new ProgressHolder(dueDate.getUserAssignmentId()));
				dialogInterface.dismiss();
				return;
			default:
				SyncStatusFragment.onResetConfirmed((SyncStatusFragment) this.target,
					dialogInterface);
		}
	}
}
