/*
 * Dispatches a view click by the stored id. Id 0 toggles fullscreen on a VideoPlayerFragment, 1
 * refreshes the page input of an EnterBookPageActivity, and any other id shows the next question
 * of a QuizFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.lecture.quiz.QuizFragment;

public final class VideoPlayerNavigationClickListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public VideoPlayerNavigationClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                ((VideoPlayerFragment) target).toggleFullscreen();
                return;
            case 1:
                EnterBookPageActivity.refreshPageInputOnChange((EnterBookPageActivity) target);
                return;
            // Reached for id 2 and every other unmatched value, so the target must then be a
            // QuizFragment.
            default:
                QuizFragment.showNextQuestion((QuizFragment) target);
                return;
        }
    }
}
