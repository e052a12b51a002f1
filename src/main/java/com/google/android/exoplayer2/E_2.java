/*
 * Carries a surface width and height. When ListenerSet dispatches the event, invoke passes both
 * values to each listener's onSurfaceSizeChanged.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class E_2 implements ListenerSet.Event {
    public final int b;
    public final int c;

    public E_2(int b, int c) {
        this.b = b;
        this.c = c;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(this.b, this.c);
    }
}
