package com.google.android.exoplayer2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import mappers.ResultMapper;

import mapping.VersionInfoProvider;

import responsecatalog.SubscriptionResponseParser;

import results.RawResult;

import search.SearchResponseParser;

import versioninfo.VersionComponent;

public final class C0_2 implements Bundleable.Creator, VersionComponent.ContextValueProvider, VersionInfoProvider {
    public final int b;

    public C0_2(int b) {
        this.b = b;
    }

    @Override // versioninfo.VersionComponent.ContextValueProvider
    public String getValue(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives the empty string. Otherwise the target SDK is returned as
        // decimal text, so 33 becomes "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // 0 selects search parsing, and every other value selects subscription parsing.
        switch (this.b) {
            case 0:
                return SearchResponseParser.fromBundle(bundle);
            default:
                return SubscriptionResponseParser.fromBundle(bundle);
        }
    }

    @Override // mapping.VersionInfoProvider
    public Object apply(Object obj) {
        // This throws ClassCastException if obj is not a RawResult.
        return ResultMapper.map((RawResult) obj);
    }
}
