package app.prefs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import de.selvivo.android.R;

/**
 * Shows messages to the user: toasts, and dialogs with a single OK button that closes them. It is
 * a Handler on the main thread, so code off the main thread can post a message to it.
 */
public final class MessageHelper extends Handler {
    /**
     * What the messages of this handler carry.
     */
    public static int messageId = 0;

    public MessageHelper() {
        super(Looper.getMainLooper());
    }

    /**
     * A long toast.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A short toast.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showTitledMessage(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    /**
     * A dialog titled "Error".
     */
    public static void showError(Context context, String message) {
        showDialog(context, context.getString(R.string.error), message);
    }

    /**
     * A dialog with the message alone.
     */
    public static void showInfo(Context context, String message) {
        showDialog(context, null, message);
    }

    public void show(Context context, String title, String message) {
        showDialog(context, title, message);
    }
}
