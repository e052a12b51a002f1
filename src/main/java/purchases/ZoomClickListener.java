package purchases;

import android.view.View;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

/**
 * The question image's badge (type 1): shows the zoom panel, which the zoomed image's click hides again.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final SpacedRepetitionQuestionFragment fragment;
    public final int type;

    public ZoomClickListener(SpacedRepetitionQuestionFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        SpacedRepetitionQuestionFragment.showQuizPanel(this.fragment);
    }
}
