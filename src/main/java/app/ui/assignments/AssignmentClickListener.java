package app.ui.assignments;

import android.view.View;

import app.presentation.duedate.NavigateEvent;

import de.selvivo.android.model.Assignment;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a titled row of AssignmentListAdapter: asks the screen for the due-date form, as the
 * row menu's edit item does. Written from its caller.
 */
public final class AssignmentClickListener implements View.OnClickListener {
  private final AssignmentListAdapter adapter;
  private final Assignment assignment;

  public AssignmentClickListener(AssignmentListAdapter adapter, Assignment assignment) {
    this.adapter = adapter;
    this.assignment = assignment;
  }

  @Override
  public final void onClick(View view) {
    EventBus.getDefault().post(new NavigateEvent());
  }
}
