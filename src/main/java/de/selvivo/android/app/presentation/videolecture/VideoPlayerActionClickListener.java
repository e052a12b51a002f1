/*
 * Dispatches a view click by the stored id. Id 0 toggles playback on a VideoPlayerFragment, 1
 * calls onBookmarkAdded on an EnterBookPageActivity, 2 selects an answer in a QuizFragment, and
 * any other id refreshes the toolbar of an ExamPreparationFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.privovan.ExamPreparationFragment;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.lecture.quiz.QuizFragment;

public final class VideoPlayerActionClickListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public VideoPlayerActionClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                ((VideoPlayerFragment) target).togglePlayback();
                return;
            case 1:
                EnterBookPageActivity.onBookmarkAdded((EnterBookPageActivity) target);
                return;
            case 2:
                // Only this branch passes the clicked view on, together with the quiz fragment.
                QuizFragment.selectAnswer((QuizFragment) target, view);
                return;
            default:
                ExamPreparationFragment.refreshToolbar((ExamPreparationFragment) target);
                return;
        }
    }
}
