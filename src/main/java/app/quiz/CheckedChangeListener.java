/*
 * Enables the owning quiz fragment's submit button as soon as an answer button becomes checked.
 */
package app.quiz;

import android.widget.CompoundButton;

final class CheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener
{
    final QuizQuestionFragment owner;

    CheckedChangeListener(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        // Unchecking never disables the button, so it stays enabled once an answer is picked.
        if (checked) {
            QuizQuestionFragment.getBinding(owner).includeBar.submitButton.setEnabled(true);
        }
    }
}
