/*
 * Checked-change listener that ignores the new checked state and asks the fragment to recompute
 * its submit button through the static updateSubmitButtonState.
 */
package de.selvivo.android.module.spaced_repetition;

import android.widget.CompoundButton;

public final class RepetitionToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final SpacedRepetitionQuestionFragment fragment;

    public RepetitionToggleListener(final SpacedRepetitionQuestionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        SpacedRepetitionQuestionFragment.updateSubmitButtonState(fragment);
    }
}
