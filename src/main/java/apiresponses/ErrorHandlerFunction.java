/*
 * Kotlin error callback that posts an ImageUploadEvent with a null response on the default
 * EventBus, so subscribers see a failed upload as a null response.
 */
package apiresponses;

import contentevents.ImageUploadEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction implements Function1 {

    @Override
    public final Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        EventBus.getDefault().post(new ImageUploadEvent(null));
        return null;
    }
}
