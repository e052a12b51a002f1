/*
 * Dialog button listener that forwards every click to the fragment's memorized-question quiz,
 * which starts only once an overview is loaded and the memorized count is nonzero.
 */
package app.presentation.comments;

import android.content.DialogInterface;

public final class MemorizedQuizListener implements DialogInterface.OnClickListener {
    public final LectureQuizFragment fragment;

    public MemorizedQuizListener(LectureQuizFragment lectureQuizFragment) {
        this.fragment = lectureQuizFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        LectureQuizFragment.openMemorizedQuiz(this.fragment);
    }
}
