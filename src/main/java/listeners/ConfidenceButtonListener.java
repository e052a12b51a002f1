/*
 * Click listener that hands every click to the static
 * SpacedRepetitionQuestionFragment.submitAnswerConfidence2 with the fragment it was built with,
 * ignoring the clicked view.
 */
package listeners;

import android.view.View;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

/**
 * The first confidence button (type 3): submits the answer with confidence 2.
 */
public final class ConfidenceButtonListener implements View.OnClickListener {
    /**
     * Set once in the constructor and passed unchanged on each click.
     */
    public final SpacedRepetitionQuestionFragment fragment;
    public final int type;

    public ConfidenceButtonListener(SpacedRepetitionQuestionFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        SpacedRepetitionQuestionFragment.submitAnswerConfidence2(this.fragment);
    }
}
