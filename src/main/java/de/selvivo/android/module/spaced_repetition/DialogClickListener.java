/*
 * Dialog button listener that passes every click, whatever the button index, to the fragment's
 * static confirmDeleteQuestion along with the dialog itself.
 */
package de.selvivo.android.module.spaced_repetition;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final SpacedRepetitionQuestionFragment fragment;

    public DialogClickListener(final SpacedRepetitionQuestionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i)
    {
        SpacedRepetitionQuestionFragment.confirmDeleteQuestion(fragment, dialogInterface);
    }
}
