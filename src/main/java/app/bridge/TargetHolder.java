package app.bridge;

import listeners.ListenerRegistry;

public final class TargetHolder implements ListenerRegistry.ListenerEvent {
    public final Object target;

    public TargetHolder(LessonShowAllClickListener.EventDetails eventDetails, Object target, long time) {
        // Stores the target reference as given.
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}
