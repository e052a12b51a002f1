/*
 * Click handler that brings the action bar back and removes the image container from the owning
 * quiz fragment's layout.
 */
package app.quiz;

import android.view.View;

final class HideClickListener
    implements View.OnClickListener
{
    final QuizQuestionFragment owner;

    HideClickListener(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void onClick(View view)
    {
        owner.getActionBarCompat().show();
        QuizQuestionFragment.getBinding(owner).imageContainer.setVisibility(View.GONE);
    }
}
