/*
 * Forwards key events from a view to QuizFragment.onKeyBack. Only the key code is passed on, so
 * key down and key up both reach it the same way.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.KeyEvent;
import android.view.View;

public final class QuizKeyListener implements View.OnKeyListener {

    public final QuizFragment fragment;

    public QuizKeyListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View  v, int keyCode, KeyEvent  event) {
        QuizFragment t = fragment;
        // The return value decides whether the key event counts as handled.
        return QuizFragment.onKeyBack(t, keyCode);
    }
}
