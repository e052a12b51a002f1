/*
 * Handles a dialog button press by the stored id. Id 0 forwards the press to a fresh
 * SummaryNoteActivity.SummaryNoteDialogClickListener built around a SummaryNoteActivity, and any
 * other id opens the store listing from a SpacedRepetitionFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.content.DialogInterface;

import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

public final class SummaryNoteDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public final int id;

    public SummaryNoteDialogClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                // A new nested listener is created on every press and receives the same dialog and
                // button index.
                new SummaryNoteActivity.SummaryNoteDialogClickListener((SummaryNoteActivity) target).onClick(dialogInterface, which);
                return;
            default:
                SpacedRepetitionFragment.openStoreListing((SpacedRepetitionFragment) target);
                return;
        }
    }
}
