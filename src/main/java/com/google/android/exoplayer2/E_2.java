package com.google.android.exoplayer2;

import listeners.ListenerEvents;

public final class E_2 implements ListenerEvents.ValueInvoker {
    public final int b;
    public final int c;

    public E_2(int b, int c) {
        this.b = b;
        this.c = c;
    }

    @Override // listeners.ListenerEvents.ValueInvoker
    public void invoke(Object obj) {
        ((d1_2.c_2) obj).e0(this.b, this.c);
    }
}
