/*
 * Dialog button listener whose behaviour is fixed by the id given at construction. Id 0 ignores
 * the press, and any other id dismisses the dialog.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.content.DialogInterface;

public final class VideoLectureDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public VideoLectureDialogClickListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        switch (id) {
            case 0:
                // This button leaves the dialog as it is.
                return;
            default:
                // Dismisses whichever dialog delivered the press, whatever the button index.
                dialogInterface.dismiss();
                return;
        }
    }
}
