/*
 * One live-data observer class serving two fragments, with kind choosing the branch. Kind 0 casts
 * the target to FinalExamFragment and passes on a loaded exam list. Any other kind casts it to
 * CourseTrinityFragment and reacts to a success flag.
 */
package de.selvivo.android.module.lecture.quiz;

import android.widget.Toast;

import java.util.List;

import app.ui.RefreshableFragment;
import de.selvivo.android.R;
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment;

public final class QuizObserver implements androidx.lifecycle.Observer {

    /**
     * Must match the target's real type, or the cast in onChanged throws ClassCastException.
     */
    public final int kind;
    public final RefreshableFragment target;

    public QuizObserver(RefreshableFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                FinalExamFragment t = (FinalExamFragment)target;
                t.onCourseExamLoaded((List) value);
                break;
            }
            default: {
                CourseTrinityFragment t = (CourseTrinityFragment)target;
                Boolean success = (Boolean) value;

                // The value is unboxed, so it must not be null. On true, the assignment status is
                // refreshed with a null event; on false, an error toast is shown.
                if (success) {
                    t.updateAssignmentStatusEvent(null);
                } else {
                    Toast.makeText(t.requireContext(), R.string.action_assignment_update_error, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
