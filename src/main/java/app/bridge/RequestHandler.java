package app.bridge;

import com.google.android.exoplayer2.util.ListenerSet;

import video.VideoDimensions;

public final class RequestHandler implements ListenerSet.Event {
    public final VideoDimensions request;

    public RequestHandler(LessonShowAllClickListener.EventDetails eventDetails, VideoDimensions request) {
        this.request = request;
    }

    @Override
    public final void invoke(Object obj) {
        LessonShowAllClickListener lessonShowAllClickListener = (LessonShowAllClickListener) obj;
        // The listener is called first; a null request then throws at the width read unless the
        // listener threw already.
        lessonShowAllClickListener.onVideoSizeChanged(this.request);
        int width = this.request.width;
    }
}
