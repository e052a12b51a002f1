/*
 * Supplies a media source factory built from the stored Context, with extraction handled by a
 * DefaultExtractorsFactory.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.common.base.Supplier;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

public final class B_2 implements Supplier {
    public final Context b;

    public B_2(Context b) {
        this.b = b;
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        // Every get builds new instances, so no two callers share a factory.
        return new DefaultMediaSourceFactory(this.b, new DefaultExtractorsFactory());
    }
}
