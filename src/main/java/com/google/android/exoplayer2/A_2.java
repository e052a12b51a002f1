/*
 * Holds a RenderersFactory and returns that same instance from every call to get.
 */
package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

public final class A_2 implements Supplier {
    public final RenderersFactory b;

    public A_2(DefaultRenderersFactory b) {
        this.b = b;
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        return this.b;
    }
}
