/*
 * Handles a dialog button by the type code given at construction. With type 0 the target is a
 * download list adapter, and the click stops that adapter's activity mediator. With any other type
 * the target is an assignment. If the assignment is valid, the click posts a progress holder with
 * its user assignment id to the default event bus, then dismisses the dialog.
 */
package app.ui.adapters;

import android.content.DialogInterface;
import android.os.Bundle;

import app.presentation.duedate.ProgressHolder;

import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Assignment;
import org.greenrobot.eventbus.EventBus;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
         Object target = this.target;
        // A target that does not match its type code fails with ClassCastException.
        switch (type) {
            case 0:
                DownloadListAdapter listAdapter = (DownloadListAdapter) target;
                ActivityMediator mediator = listAdapter.mediator;
                new Bundle();
                mediator.onStop();
                return;
            default:
                Assignment assignment = (Assignment) target;
                if (assignment.isValid()) {
                    EventBus.getDefault().post(new ProgressHolder(assignment.getUserAssignmentId()));
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
