package app.ui.assignments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.selvivo.android.model.Assignment;

/**
 * The row menu of AssignmentListAdapter: the chosen item goes to the adapter's handler for the
 * row's assignment. Written from its caller.
 */
public final class AssignmentMenuListener implements PopupMenu.OnMenuItemClickListener {
  private final AssignmentListAdapter adapter;
  private final Assignment assignment;

  public AssignmentMenuListener(AssignmentListAdapter adapter, Assignment assignment) {
    this.adapter = adapter;
    this.assignment = assignment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    AssignmentListAdapter.handleMenuItem(adapter, assignment, item);
    return true;
  }
}
