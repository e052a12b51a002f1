/*
 * Dialog button listener that sets a lecture's checkbox back to checked without reporting that
 * change to the presenter.
 */
package app.ui.assignments;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import de.selvivo.android.model.Lecture;

public final class LectureRevertCheckListener implements DialogInterface.OnClickListener {

  public final Lecture lecture;
  public final CompoundButton button;
  public final LectureListPresenter presenter;

  public LectureRevertCheckListener(LectureListPresenter presenter,
                                    CompoundButton button,
                                    Lecture lecture) {
    this.presenter = presenter;
    this.button = button;
    this.lecture = lecture;
  }

  @Override
  public final void onClick(DialogInterface posDialog, int i) {

    LectureListPresenter presenter = this.presenter;

    CompoundButton button = this.button;
    Lecture Lecture = this.lecture;

    // The listener is detached first so that setChecked(true) does not fire onLectureChecked.
    button.setOnCheckedChangeListener(null);
    button.setChecked(true);
    // A new listener is attached so that later user changes reach the presenter again.
    button.setOnCheckedChangeListener(new LectureCheckChangeListener(presenter, Lecture));
  }
}
