/*
 * Checked-change listener that forwards the switch's new state to the fragment's static
 * setAnswerButtonsEnabled as its enabled flag.
 */
package de.selvivo.android.module.spaced_repetition;

import android.widget.CompoundButton;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final SpacedRepetitionQuestionFragment fragment;

    public SwitchChangeListener(final SpacedRepetitionQuestionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton v, final boolean status)
    {
        SpacedRepetitionQuestionFragment.setAnswerButtonsEnabled(fragment, status);
    }
}
