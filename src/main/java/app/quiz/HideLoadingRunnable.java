/*
 * Runnable that hides both the loading progress indicator and its overlay in the owning quiz
 * fragment, taking them out of the layout.
 */
package app.quiz;

import android.view.View;

final class HideLoadingRunnable
    implements Runnable
{
    final QuizQuestionFragment owner;

    HideLoadingRunnable(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void run()
    {
        QuizQuestionFragment.getBinding(owner).loadingProgress.setVisibility(View.GONE);
        QuizQuestionFragment.getBinding(owner).loadingOverlay.setVisibility(View.GONE);
    }
}
