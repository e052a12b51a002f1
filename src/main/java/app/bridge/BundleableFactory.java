package app.bridge;

import android.os.Bundle;

import mediautil.ListenerGroup;

public final class BundleableFactory implements ListenerGroup.Event, com.google.android.exoplayer2.n_2.a_2 {
    public BundleableFactory(LessonShowAllClickListener.EventContext context, int value) {
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    @Override // com.google.android.exoplayer2.n_2.a_2
    public com.google.android.exoplayer2.n_2 c(Bundle bundle) {
        // Hands the bundle to r0_2.a and returns its result unchanged; constructor arguments are
        // unused.
        return com.google.android.exoplayer2.r0_2.a(bundle);
    }
}
