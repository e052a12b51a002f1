/*
 * On any value from the observed live data, finishes the activity that hosts the QuizFragment.
 */
package de.selvivo.android.module.lecture.quiz;

import androidx.fragment.app.Fragment;

public final class FinishObserver implements androidx.lifecycle.Observer {

    public final QuizFragment fragment;

    public FinishObserver(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        String s = (String)arg;
        int noId =  QuizFragment.NO_ID;

        Fragment t = fragment;
        // The fragment may already be detached, in which case getActivity is null and nothing
        // happens.
        if (t.getActivity() != null) {
            t.getActivity().finish();
        }
    }
}
