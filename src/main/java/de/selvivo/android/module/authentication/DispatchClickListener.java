/*
 * One View.OnClickListener class serves several screens. The type fixed at construction picks the
 * handler that receives the click. The untyped target is cast again on every click, so type and
 * target must be chosen together when the listener is built. Only the default branch passes the
 * clicked view along.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import app.privovan.SelectedQbankFragment;
import app.presentation.duedate.DueDateFragment;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

public final class DispatchClickListener implements View.OnClickListener
{

    /**
     * type picks the target class: 0 LoginFragment, 1 NumericKeyboard, 2 DueDateFragment, 3
     * SelectedQbankFragment, anything else SpacedRepetitionQuestionFragment. A mismatched target throws
     * on click.
     */
    public final int type;

    public final Object target;

    public DispatchClickListener(final Object target,
                                 final int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v)
    {
        switch (type)
        {
            case 0:
                ((LoginFragment) target).onRefresh();
                break;
            case 1:
                // Presses three; the sibling click listeners in this package press two and four on
                // the same keyboard class.
                NumericKeyboard.pressThree((NumericKeyboard) target);
                break;

            case 2:
                DueDateFragment.saveDueDate((DueDateFragment) target);
                break;
            case 3:
                SelectedQbankFragment.refresh((SelectedQbankFragment) target);
                break;
            default:
                // Catches every type outside 0 to 3, so type 7 also lands here, and hands the
                // clicked view v to the question fragment.
                SpacedRepetitionQuestionFragment.onAnswerClicked((SpacedRepetitionQuestionFragment) target, v);
                break;
        }
    }
}
