/*
 * Click handler that passes the clicked view to the owning quiz fragment's radio-answer selection.
 */
package app.quiz;

import android.view.View;

final class ViewClickListener
    implements View.OnClickListener
{
    final QuizQuestionFragment owner;

    ViewClickListener(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void onClick(View view)
    {
        QuizQuestionFragment.selectRadioAnswer(owner, view);
    }
}
