/*
 * Kotlin success callback that casts its argument to ImageUploadResponse and posts it in an
 * ImageUploadEvent; a null result looks the same as the failure event from ErrorHandlerFunction.
 */
package apiresponses;

import contentevents.ImageUploadEvent;
import uploads.ImageUploadResponse;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;

public final class EventPostFunction implements Function1 {

    @Override
    public final Object invoke(Object result) {
        ImageUploadResponse imageUploadResponse = (ImageUploadResponse) result;
        EventBus.getDefault().post(new ImageUploadEvent(imageUploadResponse));
        return null;
    }
}
