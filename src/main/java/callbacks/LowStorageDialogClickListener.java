package callbacks;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The button of the dialog that tells of too little free storage: the app cannot start, so the
 * screen is closed.
 */
public final class LowStorageDialogClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public LowStorageDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
