/*
 * Button handler that takes no action; the no-network dialog's OK uses it.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
