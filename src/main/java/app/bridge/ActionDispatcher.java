package app.bridge;

import app.errors.LoadRequest;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * @brief Dispatches {@link LoadRequest} data with its {@link LessonShowAllClickListener.EventContext} to a listener
 *
 */
public final class ActionDispatcher implements ListenerSet.Event {
    public final LessonShowAllClickListener.EventContext callback;
    public final LoadRequest request;

    /**
     * Both values are captured here and handed unchanged to every listener this event is invoked
     * on.
     */
    public ActionDispatcher(LessonShowAllClickListener.EventContext callback, LoadRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override // mediautil.ListenerGroup.Event
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).onLoadRequest(this.callback, this.request);
    }
}
