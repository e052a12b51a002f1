/*
 * Click handler that hides the action bar and shows the image container, the reverse of what
 * HideClickListener does in the same quiz fragment.
 */
package app.quiz;

import android.view.View;

final class RetryClickListener
    implements View.OnClickListener
{
    final QuizQuestionFragment owner;

    RetryClickListener(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void onClick(View view)
    {
        owner.getActionBarCompat().hide();
        QuizQuestionFragment.getBinding(owner).imageContainer.setVisibility(View.VISIBLE);
    }
}
