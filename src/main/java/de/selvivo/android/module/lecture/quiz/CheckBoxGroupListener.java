/*
 * Keeps the submit button in step with the whole set of answer buttons. On any change it rescans
 * every button and enables submit if any is checked or the fragment says submit is always enabled.
 */
package de.selvivo.android.module.lecture.quiz;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

final class CheckBoxGroupListener implements CompoundButton.OnCheckedChangeListener {

    final QuizFragment fragment;

    CheckBoxGroupListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton  buttonView, boolean flag) {
        QuizFragment t = fragment;

        boolean flg = false;
        // Scans all answer buttons, not just the one that changed, so unchecking the last checked
        // box disables submit.
        Iterator<CompoundButton> test = ((ArrayList<CompoundButton>) QuizFragment.getAnswerButtons(t)).iterator();

        while (test.hasNext()) {
            if (test.next().isChecked()) {
                flg = true;
            }
        }

        // For example, with the always-enabled flag off and no boxes checked, the button is
        // disabled.
        QuizFragment.getBinding(t).answerActions.submitButton.setEnabled(QuizFragment.isSubmitAlwaysEnabled(t) || flg);
    }
}
