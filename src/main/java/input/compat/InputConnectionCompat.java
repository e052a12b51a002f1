/*
 * Chooses which InputConnection an editor gets. On API 25 and later it is always a
 * ContentInputConnection. Below that it is a LegacyContentInputConnection only when the EditorInfo
 * lists content MIME types, and otherwise the original connection unchanged. The CommitCallback
 * created here targets the editor view.
 */
package input.compat;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputConnectionCompat {

    /**
     * Has no methods. Callers reach handleCommit by casting to CommitCallback.
     */
    public interface CommitListener {
    }

    @NonNull
    public static InputConnection createInputConnection(
            @NonNull View editor, @Nullable EditorInfo editorInfo,
            @NonNull InputConnection inputConnection) {

        CommitCallback listener = new CommitCallback(editor);

        // A null editorInfo throws on every API level, including 25 and later, where it is not
        // read afterwards.
        if (editorInfo == null) {
            throw new NullPointerException("editorInfo must be non-null");
        }
        if (Build.VERSION.SDK_INT >= 25) {
            return new ContentInputConnection(inputConnection, listener);
        }
        String[] supportedMimes = androidx.core.view.inputmethod.EditorInfoCompat.getContentMimeTypes(editorInfo);
        if (supportedMimes.length != 0) {
            return new LegacyContentInputConnection(inputConnection, listener);
        }
        return inputConnection;
    }
}
