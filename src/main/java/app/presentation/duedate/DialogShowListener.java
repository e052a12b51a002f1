/*
 * Once the due-date dialog is shown, replaces the positive button's handler with a
 * DispatchClickListener for the fragment. -1 is DialogInterface.BUTTON_POSITIVE, and setting the
 * listener after show bypasses the builder's automatic dismiss.
 */
package app.presentation.duedate;

import android.app.AlertDialog;
import android.content.DialogInterface;

import de.selvivo.android.module.authentication.DispatchClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final DueDateFragment fragment;

  public final AlertDialog dialog;

  public DialogShowListener(DueDateFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    dialog.getButton(-1).setOnClickListener(new DispatchClickListener(fragment, 2));
  }
}
