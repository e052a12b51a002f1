/*
 * Dialog button listener that passes its presenter and lecture to the static
 * LectureListPresenter.confirmLecture. The dialog and the clicked button index are ignored.
 */
package app.ui.assignments;

import android.content.DialogInterface;

import de.selvivo.android.model.Lecture;

public final class LectureConfirmListener implements DialogInterface.OnClickListener {

  public final Lecture lecture;
  public final LectureListPresenter presenter;

  public LectureConfirmListener(LectureListPresenter presenter, Lecture lecture) {

    this.presenter = presenter;
    this.lecture = lecture;
  }

  @Override
  public final void onClick(DialogInterface posDialog, int i) {
    LectureListPresenter.confirmLecture(this.presenter, this.lecture);
  }
}
