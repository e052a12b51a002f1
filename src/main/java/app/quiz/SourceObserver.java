/*
 * Lifecycle observer shared by two screens, which picks its action from the type code given at
 * construction.
 */
package app.quiz;

import androidx.lifecycle.Observer;

import app.ui.RefreshableFragment;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

import java.util.List;

public final class SourceObserver implements Observer
{
    public final int type;
    public final RefreshableFragment source;

    public SourceObserver(final RefreshableFragment source, final int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onChanged(final Object obj) {
        final int type = this.type;
        final RefreshableFragment source = this.source;
        switch (type) {
            // Type 0 only signals that quiz progress changed and ignores the value; the source
            // must be a QuizQuestionFragment or the cast fails.
            case 0:
                QuizQuestionFragment.onQuizProgressLoaded((QuizQuestionFragment)source);
                break;
            // Every other type expects a SpacedRepetitionFragment as the source and a List as the
            // value.
            default:
                SpacedRepetitionFragment.showVideoContentCard((SpacedRepetitionFragment)source, (List)obj);
                break;
        }
    }
}
