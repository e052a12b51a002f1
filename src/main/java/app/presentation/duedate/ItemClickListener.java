/*
 * Recomputes the estimate when a days-per-week item is chosen. The position is ignored, and the
 * value is read back from the field's text.
 */
package app.presentation.duedate;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
  public final DueDateFragment fragment;

  public ItemClickListener(DueDateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    DueDateFragment.refreshDuration(fragment);
  }
}
