/*
 * Forwards a lecture checkbox change to the static LectureListPresenter.onLectureChecked, passing
 * the presenter, the lecture and the button itself.
 */
package app.ui.assignments;

import android.widget.CompoundButton;

import de.selvivo.android.model.Lecture;

public final class LectureCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final Lecture lecture;
  public final LectureListPresenter presenter;

  public LectureCheckChangeListener(LectureListPresenter presenter, Lecture lecture) {

    this.presenter = presenter;
    this.lecture = lecture;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean b) {
    // The new checked value is not passed on; the presenter gets the button instead.
    LectureListPresenter.onLectureChecked(this.presenter, this.lecture, button);
  }
}
