package selvivo.sync;

import android.net.Uri;

import apievents.LearnProgressEvent;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public final class ErrorCallback implements Function1 {

    @Override
    public final Object invoke(Object error) {
        // Throws ClassCastException for anything but a Throwable. Always returns null. The event
        // counts the failed request as finished, so later syncs are not blocked.
        Throwable th = (Throwable) error;
        Uri contentUri = SelvivoSyncAdapter.CONTENT_URI;
        EventBus.getDefault().post(new LearnProgressEvent());
        return null;
    }
}
