/*
 * Routes a view click by the stored id to one of five actions on a target held as
 * RefreshableFragment. Id 0 resets playback speed on a VideoPlayerFragment, 1 opens login, 2 calls
 * onNavigateClicked on a SyncStatusFragment, 3 submits a quiz answer, and any other id loads the
 * items of a CategoryItemsFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.privovan.CategoryItemsFragment;
import app.home.SyncStatusFragment;
import login.LoginConstants;
import app.ui.RefreshableFragment;
import de.selvivo.android.module.lecture.quiz.QuizFragment;

public final class VideoPlayerChoiceClickListener implements View.OnClickListener {
    public final RefreshableFragment target;

    public final int id;

    public VideoPlayerChoiceClickListener(RefreshableFragment refreshableFragment, int id) {
        this.id = id;
        this.target = refreshableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        RefreshableFragment refreshableFragment = this.target;
        // Each case narrows the RefreshableFragment to the type that case expects, so the id must
        // match the concrete target or the click throws ClassCastException.
        switch (id) {
            case 0:
                ((VideoPlayerFragment) refreshableFragment).resetPlaybackSpeed();
                return;
            case 1:
                LoginConstants.openLogin((LoginConstants) refreshableFragment);
                return;
            case 2:
                SyncStatusFragment.onNavigateClicked((SyncStatusFragment) refreshableFragment);
                return;
            case 3:
                QuizFragment.submitAnswer((QuizFragment) refreshableFragment);
                return;
            default:
                ((CategoryItemsFragment) refreshableFragment).loadItems();
                return;
        }
    }
}
