/*
 * Handles a view click by the stored id. Id 0 opens the playback speed selector of a
 * VideoPlayerFragment. Any other id shows an alert dialog built on a SyncStatusFragment's
 * activity, whose title and message come from the spaced repetition reset-confirm strings.
 */
package de.selvivo.android.app.presentation.videolecture;

import de.selvivo.android.R;
import app.home.SyncStatusFragment;
import app.home.ItemDialogClickListener;
import de.selvivo.android.app.presentation.billing.DialogDismissTypeListener;
import app.ui.RefreshableFragment;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class VideoPlayerDialogClickListener implements View.OnClickListener {
    public final RefreshableFragment target;

    public final int id;

    public VideoPlayerDialogClickListener(RefreshableFragment refreshableFragment, int id) {
        this.id = id;
        this.target = refreshableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        RefreshableFragment refreshableFragment = this.target;
        switch (id) {
            case 0:
                ((VideoPlayerFragment) refreshableFragment).showPlaybackSpeedSelector();
                return;
            default:
                {
                    // The target is held as a plain Fragment to reach getActivity and getString.
                    // The cast to SyncStatusFragment fails if another fragment was passed with
                    // this id.
                    Fragment fragment = (SyncStatusFragment) refreshableFragment;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    // A non-cancelable dialog cannot be closed by back press or an outside tap, so
                    // the user has to choose one of its two buttons.
                    builder.setCancelable(false);
                    // OK hands the fragment to an ItemDialogClickListener with id 1, and Cancel
                    // uses a DialogDismissTypeListener with id 2. Show is called at the end of the
                    // builder chain.
                    builder.setTitle(fragment.getString(R.string.spaced_repetition_reset_confirm_title)).setMessage(fragment.getString(R.string.spaced_repetition_reset_confirm_message))
                            .setPositiveButton(fragment.getString(R.string.action_ok), new ItemDialogClickListener(fragment, 1))
                            .setNegativeButton(fragment.getString(R.string.action_cancel),
                            new DialogDismissTypeListener(2)).show();
                    return;
                }
        }
    }
}
