/*
 * When any answer checkbox it is attached to becomes checked, enables the quiz submit button.
 * Unchecking never disables the button.
 */
package de.selvivo.android.module.lecture.quiz;

import android.widget.CompoundButton;

final class CheckBoxEnableListener implements CompoundButton.OnCheckedChangeListener {

    final QuizFragment fragment;

    CheckBoxEnableListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton  buttonView, boolean flag) {
        QuizFragment t = fragment;

        if (flag) {
            QuizFragment.getBinding(t).answerActions.submitButton.setEnabled(true);
        }
    }
}
