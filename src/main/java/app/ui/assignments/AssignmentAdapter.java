package app.ui.assignments;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ListItemHolder;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.medicalcourse.AssignmentType;

import java.util.ArrayList;

/**
 * The assignment list of a course or lecture screen: the item's own assignment (editable), or the
 * assignments handed down from its parents (read only). The rows are those of
 * AssignmentListAdapter. Written from its callers (CourseTrinityFragment, VideoLectureActivity).
 */
public final class AssignmentAdapter extends RecyclerView.Adapter<ListItemHolder> {
  private final Context context;
  private AssignmentListAdapter rows;

  public AssignmentAdapter(Context context) {
    this.context = context;
  }

  /** Lists the item's own assignment. */
  public final void setAssignment(Assignment assignment, AssignmentType assignmentType) {
    ArrayList<Assignment> own = new ArrayList<>();
    own.add(assignment);
    rows = new AssignmentListAdapter(context, own, true, assignmentType);
    notifyDataSetChanged();
  }

  /** Lists the assignments of the item's parents. */
  public final void setParentAssignments(Assignment assignment, AssignmentType assignmentType) {
    rows = new AssignmentListAdapter(context, assignment.getParentAssignments(), false, assignmentType);
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return rows != null ? rows.getItemCount() : 0;
  }

  @NonNull
  @Override
  public final ListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return rows.onCreateViewHolder(parent, viewType);
  }

  @Override
  public final void onBindViewHolder(@NonNull ListItemHolder holder, int position) {
    rows.onBindViewHolder(holder, position);
  }
}
