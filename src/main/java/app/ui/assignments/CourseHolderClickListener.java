/*
 * Click listener that keeps everything a course row needs and forwards each tap, with all of it,
 * to the static ContentItemViewHolder.onCourseClick.
 */
package app.ui.assignments;

import android.content.Context;
import android.view.View;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Course;

public final class CourseHolderClickListener implements View.OnClickListener {

  public final SelvivoApplication app;
  public final Course course;
  public final ContentItemViewHolder holder;
  public final ActivityMediator mediator;
  public final Context context;
  public final boolean selfAssigned;
  public CourseHolderClickListener(ContentItemViewHolder holder,
                                   Context context,
                                   boolean selfAssigned,
                                   ActivityMediator mediator,
                                   SelvivoApplication app,
                                   Course course) {
    this.holder = holder;
    this.context = context;
    this.selfAssigned = selfAssigned;
    this.mediator = mediator;
    this.app = app;
    this.course = course;
  }

  @Override
  public final void onClick(View view) {
    // All arguments were captured at construction, so the values used are those from when the row
    // was bound, not re-read at tap time.
    ContentItemViewHolder.onCourseClick(holder, context, selfAssigned, mediator, app, course);
  }
}
