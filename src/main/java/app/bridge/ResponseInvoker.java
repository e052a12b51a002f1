package app.bridge;

import app.errors.LoadInfo;
import app.errors.MediaData;

import java.io.IOException;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ResponseInvoker implements ListenerSet.Event {
    public final MediaData response;

    public ResponseInvoker(LessonShowAllClickListener.EventDetails eventDetails, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean canceled) {
        // Only the media data is kept; listeners receive it through onLoadError.
        this.response = mediaData;
    }

    @Override
    public final void invoke(Object obj) {
        MediaData mediaData = this.response;
        ((LessonShowAllClickListener) obj).onLoadError(mediaData);
    }
}
