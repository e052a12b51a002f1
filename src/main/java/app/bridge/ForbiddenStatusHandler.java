package app.bridge;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import android.os.Bundle;

import listeners.ListenerRegistry;

public final class ForbiddenStatusHandler implements ListenerRegistry.ListenerEvent, com.google.android.exoplayer2.n_2.a_2, Continuation {
    public ForbiddenStatusHandler(LessonShowAllClickListener.EventDetails eventDetails, int value) {
    }

    @Override
    public com.google.android.exoplayer2.n_2 c(Bundle bundle) {
        // Restoring from a Bundle is delegated entirely to the shared factory.
        return com.google.android.exoplayer2.z0_2.c_2.a(bundle);
    }

    @Override
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    /**
     * Ignores the task and its result and always yields the boxed Integer 403.
     */
    @Override
    public Object then(Task task) {
        int i = com.google.firebase.messaging.o_2.e;
        return 403;
    }
}
