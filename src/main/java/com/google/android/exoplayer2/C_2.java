package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

public final class C_2 implements Supplier {
    @Override // com.google.common.base.Supplier
    public Object get() {
        // Each call returns a new q_2, so nothing is shared between callers.
        return new DefaultLoadControl();
    }
}
