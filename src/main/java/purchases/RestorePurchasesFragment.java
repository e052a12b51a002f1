/*
 * Click listener bound to one question fragment; each tap is forwarded to that fragment's static
 * hint handler.
 */
package purchases;

import android.view.View;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

/**
 * The hint's thumbnail (type 1): hides the hint for good.
 */
public final class RestorePurchasesFragment implements View.OnClickListener {
    public final SpacedRepetitionQuestionFragment fragment;
    public final int type;

    public RestorePurchasesFragment(SpacedRepetitionQuestionFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the fragment given at construction decides whose hint
        // is dismissed.
        SpacedRepetitionQuestionFragment.dismissHint(this.fragment);
    }
}
