/*
 * Opens a lecture by passing a bundle with its uid, its title and, when it has a parent, the
 * parent course uid to the mediator's onLoadState.
 */
package app.ui.assignments;

import android.os.Bundle;
import android.view.View;

import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Lecture;

public final class LectureClickListener implements View.OnClickListener {

  public final ActivityMediator mediator;
  public final Lecture lecture;

  public LectureClickListener(Lecture lecture, ActivityMediator mediator) {
    this.lecture = lecture;
    this.mediator = mediator;
  }

  @Override
  public final void onClick(View view) {

    Bundle args = new Bundle();
    args.putString("arg_lecture_uid", this.lecture.getUId());
    // Lectures without a parent leave the course uid key out of the bundle entirely.
    if (this.lecture.getParent() != null) {
      args.putString("arg_course_uid", this.lecture.getParent().getUId());
    }
    args.putString("title", this.lecture.getTitle());
    this.mediator.onLoadState(args);
  }
}
