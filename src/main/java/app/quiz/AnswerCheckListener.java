/*
 * Keeps the quiz submit button enabled only while at least one answer button is checked or the
 * current answer has already been submitted. It is attached to each checkbox of a multiple-choice
 * question.
 */
package app.quiz;

import android.widget.CompoundButton;

import java.util.Iterator;
import java.util.List;

final class AnswerCheckListener implements CompoundButton.OnCheckedChangeListener {

    final QuizQuestionFragment fragment;

    AnswerCheckListener(QuizQuestionFragment quizQuestionFragment) {
        this.fragment = quizQuestionFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        QuizQuestionFragment fragment = this.fragment;
        List<CompoundButton> answerButtons = (List<CompoundButton>) QuizQuestionFragment.getAnswerButtons(fragment);
        final Iterator<CompoundButton> iterator = answerButtons.iterator();
        // Set when any button is checked; the loop scans every button without stopping at the
        // first hit.
        boolean equals = false;
        while (iterator.hasNext()) {
            if (iterator.next().isChecked()) {
                equals = true;
            }
        }
        QuizQuestionFragment.getBinding(fragment).includeBar.submitButton.setEnabled(QuizQuestionFragment.isSubmitted(fragment) || equals);
    }
}
