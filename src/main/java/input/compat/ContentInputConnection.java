/*
 * Wraps an InputConnection on API 25 and later and intercepts commitContent. The framework
 * InputContentInfo is wrapped and passed to CommitCallback.handleCommit. Only if that returns
 * false does the call continue to the wrapped connection.
 */
package input.compat;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

final class ContentInputConnection extends InputConnectionWrapper {

    final InputConnectionCompat.CommitListener listener;

    ContentInputConnection(
            InputConnection target, CommitCallback listener) {
        // false makes the wrapper immutable, so setTarget cannot swap the target later.
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo imeInput, int flags, Bundle opts) {
        InputContentInfoCompat inputContentInfo = InputContentInfoCompat.wrap(imeInput);
        // The listener is stored as a CommitListener but must be a CommitCallback, or this cast
        // throws.
        if (((CommitCallback) listener).handleCommit(inputContentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(imeInput, flags, opts);
    }
}
