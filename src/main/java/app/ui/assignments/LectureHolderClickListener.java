/*
 * Click listener that captures everything a lecture row needs and forwards each tap, with it, to
 * the static ContentItemViewHolder.onLectureClick.
 */
package app.ui.assignments;

import android.content.Context;
import android.view.View;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Lecture;

public final class LectureHolderClickListener implements View.OnClickListener {

  public final SelvivoApplication app;
  public final Lecture lecture;
  public final ContentItemViewHolder holder;
  public final ActivityMediator mediator;
  public final Context context;
  public final boolean selfAssigned;
  public LectureHolderClickListener(ContentItemViewHolder holder,
                              Context context,
                              boolean selfAssigned,
                              ActivityMediator mediator,
                              SelvivoApplication app,
                              Lecture lecture) {
    this.holder = holder;
    this.context = context;
    this.selfAssigned = selfAssigned;
    this.mediator = mediator;
    this.app = app;
    this.lecture = lecture;
  }

  @Override
  public final void onClick(View view) {
    // The selfAssigned flag and the other values are those captured when the listener was created,
    // not re-read at tap time.
    ContentItemViewHolder.onLectureClick(holder,
        context,
        selfAssigned,
        mediator,
        app,
        lecture);
  }
}
