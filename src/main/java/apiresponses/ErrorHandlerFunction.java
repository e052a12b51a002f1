package apiresponses;

import contentevents.ImageUploadEvent;
import org.greenrobot.eventbus.EventBus;

public final class ErrorHandlerFunction implements t9.l_2 {

    @Override
    public final Object invoke(Object obj) {
        // The throwable is not inspected; every failure sends an ImageUploadEvent with null.
        Throwable throwable = (Throwable) obj;
        EventBus.getDefault().post(new ImageUploadEvent(null));
        return null;
    }
}
