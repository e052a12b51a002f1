/*
 * Packs three unrelated callbacks into one class. Each call to extract reports the app's target
 * SDK as a string, fromBundle restores a MediaItem configuration chosen by b, and apply wraps a
 * Clock in a new DefaultAnalyticsCollector.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class C0_2 implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor<Context>, Function {
    public final int b;

    public C0_2(int b) {
        this.b = b;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string rather than a number.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // A b of 0 restores a SubtitleConfiguration, and any other value, such as 1, restores a
        // LiveConfiguration.
        switch (this.b) {
            case 0:
                return MediaItem.SubtitleConfiguration.CREATOR.fromBundle(bundle);
            default:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.google.common.base.Function
    public Object apply(Object clock) {
        // This throws ClassCastException if clock is not a RawResult.
        return new DefaultAnalyticsCollector((Clock) clock);
    }
}
