/*
 * Binds a list of assignments into icon rows, showing a due date, a status icon with a label or
 * the title, and a color chosen by assignment type. The list is shown in full or cut to a row
 * limit that setLimit changes, redrawing every row. Rows whose assignment is self-assigned get an
 * edit icon when editing is allowed, and the icon opens a popup menu handled by an
 * AssignmentMenuListener. The static handleMenuItem maps menu ids to actions: it posts a
 * navigation event or asks for removal in a confirm dialog. The mediator is injected by the app
 * component in the constructor, or set by AssignmentAdapterInjector.
 */
package app.ui.assignments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import app.home.ListItemHolder;
import app.presentation.duedate.NavigateEvent;
import app.ui.adapters.DialogClickListener;
import app.ui.binding.IconRowBinding;
import dates.DateFormatter;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.medicalcourse.AssignmentType;

import java.util.AbstractList;
import java.util.List;

import javax.inject.Inject;
import androidx.core.content.ContextCompat;

public final class AssignmentListAdapter extends RecyclerView.Adapter<ListItemHolder> {

  @Inject
  ActivityMediator mediator;
  /**
   * Maximum number of rows to show. It starts at 1, so a new adapter shows at most one row, and 0
   * means no cap.
   */
  private int       limit;
  private List<Assignment> assignments;
  private final boolean canEdit;
  private final Context context;
  private final AssignmentType assignmentType;

  /**
   * The constructor injects the mediator first; the cast requires the application context to be a
   * SelvivoApplication.
   */
  public AssignmentListAdapter(Context context, AbstractList<Assignment> assignments, boolean canEdit, AssignmentType assignmentType) {

    ((SelvivoApplication)context.getApplicationContext()).getAppComponent().inject(AssignmentListAdapter.this);
    this.assignments = assignments;
    this.limit = 1;
    this.context = context;
    this.assignmentType = assignmentType;
    this.canEdit = canEdit;
  }

  /**
   * Static, so listeners can call it with the adapter. Menu ids other than edit and remove fall
   * through and do nothing. Edit posts a NavigateEvent that carries no assignment data on the
   * default EventBus.
   */
  public static void handleMenuItem(AssignmentListAdapter adapter, Assignment assignment, MenuItem item) {

    switch(item.getItemId()) {

      case R.id.assignment_edit:

        EventBus.getDefault().post(new NavigateEvent());
        break;

      case R.id.assignment_remove:
        AlertDialog.Builder remove =
            new AlertDialog.Builder(adapter.context);
        // The dialog is non-cancelable, so it closes only through its buttons. Cancel dismisses it
        // through DismissDialogListener with action 1, and Remove passes the assignment to
        // DialogClickListener.
        remove.setCancelable(false);
        remove.setTitle(R.string.hint_remove_assignment)
            .setMessage(R.string.confirm_remove_assignment)
            .setNegativeButton(R.string.cancel,
                new DismissDialogListener(1))

            .setPositiveButton(R.string.remove,
                new DialogClickListener(assignment, 1))

            .show();
        break;
    }
  }

  public final int getLimit() {
    return this.limit;
  }

  @Override
  public final int getItemCount() {
    int size = assignments != null ? assignments.size() : 0;
    // Shows all rows when limit is 0 or at least the size; otherwise the limit wins. Example: 5
    // assignments with limit 1 gives 1, limit 0 gives 5, and limit 10 gives 5. A null list counts
    // as empty.
    return limit == 0 || limit >= size ? size : limit;
  }

  public final void setLimit(int limit) {
    this.limit = limit;
    // Every row is rebound, since the count may shrink or grow.
    notifyDataSetChanged();
  }

  @Override
  public final void onBindViewHolder(@NonNull ListItemHolder holder, int position) {

    Assignment assignment = assignments.get(position);
    // Invalid assignments get no binding at all, so a recycled row keeps the text, icons and
    // listeners it showed before.
    if (assignment.isValid()) {
      Resources res;
      int textColorRes;

      String date = DateFormatter.formatDueDate(context, assignment.getDueDate());
      // When the formatted date is null, the title falls back to a fixed string resource.
      holder.getBinding().titleText.setText(date != null ? date : context.getString(R.string.compose_new_message));

      // The status must be non-null, because a switch on a null String throws
      // NullPointerException. Any status not listed gets the empty icon and the not-attempted
      // label.
      switch (assignment.getStatus()) {

        case "completed":

          holder.getBinding().rightIcon.setBackgroundResource(R.drawable.ic_baseline_check_circle_24);
          holder.getBinding().valueText.setText(R.string.completed);
          break;
        case "in-progress":

          holder.getBinding().rightIcon.setBackgroundResource(R.drawable.ic_inprogress);
          holder.getBinding().valueText.setText(R.string.progress);
          break;
        case "not-on-track":

          holder.getBinding().rightIcon.setBackgroundResource(R.drawable.ic_notontrack);
          holder.getBinding().valueText.setText(R.string.hint_not_on_track);
          break;
        case "overdue":

          holder.getBinding().rightIcon.setBackgroundResource(R.drawable.ic_overdue);
          holder.getBinding().valueText.setText(R.string.hint_over_due);
          break;

              default:

                holder.getBinding().rightIcon.setBackgroundResource(R.drawable.ic_empty);
                holder.getBinding().valueText.setText(R.string.not_attempted);
            }
      // A non-null title overwrites the status label set just above, so the label stays visible
      // only for untitled assignments. Only titled rows are clickable.
      if (assignment.getTitle() != null) {

        holder.getBinding().valueText.setText(assignment.getTitle());

        holder.itemView.setOnClickListener(new AssignmentClickListener(AssignmentListAdapter.this, assignment));
      } else {

        // Clearing the listener stops a recycled row from keeping a listener bound to an earlier
        // assignment.
        holder.itemView.setOnClickListener(null);
      }

      // Lecture assignments use the orange color and all other types use the accent color. The
      // same resource also tints the left icon below.
      if (assignmentType == AssignmentType.LECTURE) {

        textColorRes = R.color.hint_orange;
        res = context.getResources();
      } else {

        textColorRes = R.color.colorAccentDark;
        res = context.getResources();
      }

      holder.getBinding().valueText.setTextColor(res.getColor(textColorRes));

      holder.getBinding().leftIcon.setImageTintList(ContextCompat.getColorStateList(context, textColorRes));

      // The edit icon shows only when editing is allowed and the assignment is self-assigned.
      holder.getBinding().leftIcon.setVisibility((!canEdit || !assignment.isSelfAssigned()) ? View.GONE : View.VISIBLE);


      // A new popup is built on each tap, and its listener captures the assignment bound at this
      // position.
      holder.getBinding().leftIcon.setOnClickListener(view -> {

        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new AssignmentMenuListener(AssignmentListAdapter.this, assignment));
        popup.inflate(R.menu.assignment_menu);
        popup.show();
      });

    }
  }

  @NonNull
  @Override
  public final ListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    IconRowBinding v = IconRowBinding.inflate(layoutInflater, parent);
    return new ListItemHolder(v);
  }
}
