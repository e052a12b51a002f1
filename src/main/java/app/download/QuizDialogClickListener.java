package app.download;

import android.content.DialogInterface;

import app.presentation.comments.LectureQuizFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

/**
 * Positive button of the "all questions memorized" dialogs: both repeat the memorized questions.
 * Action 1 expects a LectureQuizFragment, any other value a SpacedRepetitionFragment.
 */
public final class QuizDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public QuizDialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.action == 1) {
            LectureQuizFragment.openMemorizedQuiz((LectureQuizFragment) this.target);
        } else {
            SpacedRepetitionFragment.onMemorizedClick((SpacedRepetitionFragment) this.target);
        }
    }
}
