package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.presentation.comments.LectureQuizFragment;

/**
 * The quiz overview's open-questions button (action 2): starts the quiz with the open questions.
 */
public final class VideoLectureActionListener implements View.OnClickListener {
    public final LectureQuizFragment target;
    public final int action;

    public VideoLectureActionListener(LectureQuizFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LectureQuizFragment.startOpenQuiz(this.target);
    }
}
