package selvivo.sync;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {

    @Override
    public final Object invoke(Object error) {
        // Throws ClassCastException for anything but a Throwable. Always returns null.
        Throwable th = (Throwable) error;
        Uri contentUri = SelvivoSyncAdapter.CONTENT_URI;
        return null;
    }
}
