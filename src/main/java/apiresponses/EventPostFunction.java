package apiresponses;

import contentevents.ImageUploadEvent;
import uploads.ImageUploadResponse;
import org.greenrobot.eventbus.EventBus;

/**
 * Sends each image upload result as an ImageUploadEvent and always returns null.
 */
public final class EventPostFunction implements t9.l_2 {

    @Override
    public final Object invoke(Object obj) {
        ImageUploadResponse imageUploadResponse = (ImageUploadResponse) obj;
        EventBus.getDefault().post(new ImageUploadEvent(imageUploadResponse));
        return null;
    }
}
